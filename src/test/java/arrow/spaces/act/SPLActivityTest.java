package arrow.spaces.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.vprivnet.qp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppLog;
import unnamed.Prefs;

@RunWith(RobolectricTestRunner.class)
public class SPLActivityTest {
    @Test
    public void createShowsVersionRaisesRunCountAndSendsFinishBroadcast() {
        Prefs.get().putInt(2, "RUN_COUNT");
        SPLActivity activity = Robolectric.setupActivity(SPLActivity.class);

        assertEquals("V1.0.0", activity.getBinding().versionText.getText().toString());
        assertEquals(3, Prefs.get().getInt(0, "RUN_COUNT"));
        Intent finish = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("com.vprivnet.qp.finish.main", finish.getAction());
        assertEquals(342, finish.getIntExtra("key", 0));
        assertEquals(View.GONE, activity.getBinding().floatingContainer.getVisibility());
    }

    @Test
    public void logPanelShowsNewLinesAndCloseHidesIt() {
        Prefs.get().putBoolean("LOGS_ENABLED", true);
        SPLActivity activity = Robolectric.setupActivity(SPLActivity.class);
        assertEquals(View.VISIBLE, activity.getBinding().floatingContainer.getVisibility());

        AppLog.info("tunnel ready");
        shadowOf(Looper.getMainLooper()).idle();
        TextView body = activity.findViewById(R.id.bodyText);
        assertTrue(body.getText().toString().contains("I: tunnel ready"));

        activity.findViewById(R.id.btnClose).performClick();
        assertEquals(View.GONE, activity.getBinding().floatingContainer.getVisibility());
    }

    @Test
    public void actionButtonOpensMainAskingForTheVpn() {
        SPLActivity activity = Robolectric.setupActivity(SPLActivity.class);
        activity.getBinding().actionButton.performClick();

        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals("arrow.spaces.act.MainActivity", main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("openWithVPN", false));
        assertTrue(activity.isFinishing());
    }
}
