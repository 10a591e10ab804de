/*
 * Robolectric tests of VPNPermissionActivity's action button. If the system VPN consent is already
 * held, the activity finishes at once with RESULT_OK. Otherwise it starts the system prepare
 * intent and finishes with whatever result that returns. ShadowVpnService.setPrepareResult decides
 * which branch runs.
 */
package arrow.spaces.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowVpnService;

import unnamed.VpnPermissionBinding;

@RunWith(RobolectricTestRunner.class)
public class VPNPermissionActivityTest {
    /**
     * bindingLazy holds the binding lazily, and its value must be cast to VpnPermissionBinding
     * before the button can be reached.
     */
    private static VPNPermissionActivity clickAction() {
        VPNPermissionActivity activity = Robolectric.buildActivity(VPNPermissionActivity.class).setup().get();
        ((VpnPermissionBinding) activity.bindingLazy.getValue()).actionButton.performClick();
        return activity;
    }

    @Test
    public void grantedPermissionEndsWithOkAtOnce() {
        // VpnService.prepare returns null when consent is already granted, which selects the
        // immediate-finish branch.
        ShadowVpnService.setPrepareResult(null);
        VPNPermissionActivity activity = clickAction();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void askEndsWithTheSystemAnswer() {
        // Both answers are tried to show that the system's result code is passed through unchanged
        // rather than always reported as RESULT_OK.
        for (int answer : new int[]{Activity.RESULT_OK, Activity.RESULT_CANCELED}) {
            Intent prepare = new Intent("android.net.vpn.PREPARE");
            ShadowVpnService.setPrepareResult(prepare);
            VPNPermissionActivity activity = clickAction();
            ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals("android.net.vpn.PREPARE", asked.intent.getAction());
            assertTrue(!activity.isFinishing());
            // receiveResult delivers the answer as onActivityResult would, and that is what ends
            // the activity.
            shadowOf(activity).receiveResult(asked.intent, answer, null);
            assertTrue(activity.isFinishing());
            assertEquals(answer, shadowOf(activity).getResultCode());
        }
    }
}
