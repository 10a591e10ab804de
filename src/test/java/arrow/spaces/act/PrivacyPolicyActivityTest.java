/*
 * Robolectric tests of the consent screen. Accepting stores the TERMS_ACCEPT flag in Prefs, starts
 * SPLActivity and finishes. A launch after earlier consent forwards to the splash without showing
 * the policy layout. Each link span in the links text selects both the matching tab and the
 * matching page.
 */
package arrow.spaces.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.LinkSpan;
import unnamed.Prefs;
import unnamed.PrivacyPolicyBinding;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {
    @Test
    public void acceptStoresConsentAndOpensSplash() {
        PrivacyPolicyActivity activity = Robolectric.setupActivity(PrivacyPolicyActivity.class);
        // primaryButton acts as the accept button here, so one click must both write the flag and
        // start the splash before finishing.
        activity.getBinding().primaryButton.performClick();
        assertTrue(Prefs.get().getBoolean("TERMS_ACCEPT", false));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SPLActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void launchAfterConsentForwardsToSplash() {
        // The flag is written before the activity is created, so its launch already sees consent
        // as given.
        Prefs.get().putBoolean("TERMS_ACCEPT", true);
        PrivacyPolicyActivity activity = Robolectric.setupActivity(PrivacyPolicyActivity.class);
        assertEquals(SPLActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // A null tabLayout shows that the forwarded launch never inflated the policy layout.
        assertNull(activity.findViewById(com.vprivnet.qp.R.id.tabLayout));
    }

    @Test
    public void eachLinkSelectsItsTab() {
        PrivacyPolicyBinding binding = Robolectric.setupActivity(PrivacyPolicyActivity.class).getBinding();
        assertEquals("Privacy Policy", binding.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Terms of Service", binding.tabLayout.getTabAt(1).getText().toString());
        Spanned text = (Spanned) binding.linksText.getText();
        // The next check pins links[1] to the Terms of Service text, so the array is known to run
        // in text order before indexes are used as tab positions.
        LinkSpan[] links = text.getSpans(0, text.length(), LinkSpan.class);
        assertEquals("Terms of Service", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        // Clicking index 1 first moves away from the first tab, and clicking 0 then moves back, so
        // a click that changed nothing would fail a check.
        for (int index : new int[]{1, 0}) {
            links[index].onClick(binding.linksText);
            assertEquals(index, binding.tabLayout.getSelectedTabPosition());
            assertEquals(index, binding.viewPager.getCurrentItem());
        }
    }
}
