/*
 * Robolectric tests of the connection report screen. Before each test, a three-item wheel with
 * target 30, the server name and a connection time are stored. The tests cover the header text and
 * flag, the ad taking the wheel's place, the spin credit and result dialog, the rate dialog chosen
 * by RUN_COUNT, creation failing on malformed wheel JSON, and the country-to-flag mapping.
 */
package arrow.spaces.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.vprivnet.qp.R;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import kotlinx.serialization.SerializationException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AdType;
import unnamed.AdsManager;
import unnamed.CountryFlags;
import unnamed.Prefs;

@RunWith(RobolectricTestRunner.class)
public class ConnectionReportActivityTest {
    /**
     * A fixed connection time in epoch milliseconds, so the expected "connected until" text can be
     * derived from it.
     */
    private static final long START = 1_700_000_000_000L;

    @Before
    public void storeSettings() {
        // The JSON follows WheelConfig: the texts on the wheel, plus target, the minutes the spin
        // lands on and credits.
        Prefs.get().putString("LUCKY_WHEEL_ITEMS", "{\"items\":[\"Win 10 minutes\",\"Win 30 minutes\",\"Win 60 minutes\"],\"target\":30}");
        Prefs.get().putString("LAST_CONNECTED_SERVER_NAME", "Japan Tokyo");
        Prefs.get().mmkv.encode("LAST_CONNECTION_TIME", START);
    }

    /**
     * The click starts the spin, and idling the main looper for six seconds of virtual time lets
     * the spin and its end handling finish, so every caller sees the result dialog open.
     */
    private ConnectionReportActivity spinToEnd() {
        ConnectionReportActivity activity = Robolectric.buildActivity(ConnectionReportActivity.class).setup().get();
        activity.getBinding().wheelIcon.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return activity;
    }

    @Test
    public void showsStoredServerFlagAndConnectedText() {
        ConnectionReportActivity activity = Robolectric.buildActivity(ConnectionReportActivity.class).setup().get();
        assertEquals("VPrivNet connected you to Japan Tokyo", activity.getBinding().connectedText.getText().toString());
        // Compares the resource id the flag drawable was created from, not the bitmap, so "Japan
        // Tokyo" must resolve to jp_flag.
        assertEquals(R.drawable.jp_flag, shadowOf(activity.getBinding().serverFlag.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, activity.getBinding().wheelLayout.getVisibility());
    }

    @Test
    public void loadedBannerOfTheMainPlacementShowsTheAdState() {
        // With main ads on, banner as the type and a banner loaded before the screen opens, the ad
        // layout shows and one view is placed in adFrame. The wheel becomes INVISIBLE, keeping its
        // space, rather than GONE.
        Prefs.get().putBoolean("IS_MAIN_ADS_ON", true);
        Prefs.get().putString("MAIN_ADS_TYPE", "banner");
        AdsManager.factory.create(RuntimeEnvironment.getApplication()).load(AdType.BANNER);
        ConnectionReportActivity activity = Robolectric.buildActivity(ConnectionReportActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.getBinding().adLayout.getVisibility());
        assertEquals(View.INVISIBLE, activity.getBinding().wheelLayout.getVisibility());
        assertEquals(1, activity.getBinding().adFrame.getChildCount());
    }

    @Test
    public void spinningTheWheelCreditsTheTargetMinutesAndShowsTheResult() {
        ConnectionReportActivity activity = spinToEnd();
        // getLong takes the default first and the key second; 30 is the target from the stored
        // wheel JSON.
        assertEquals(30L, Prefs.get().getLong(0L, "USER_VPN_CONNECT_TIME_EARNED"));
        assertTrue(Prefs.get().getBoolean("IS_LUCKY_WHEEL_USED_ON_THIS_RUN", false));
        assertEquals("+30", activity.getResultModel().bonusText.getText().toString());
        // The end time is START plus 30 minutes (30 × 60000 ms), formatted as hours and minutes
        // with AM/PM in the default time zone.
        String until = new SimpleDateFormat("hh:mm a", Locale.US).format(new Date(START + 30 * 60000L));
        assertEquals("You are connected until " + until, activity.getResultModel().timeText.getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.bouncing);
    }

    @Test
    public void resultButtonOpensRateDialogOnEveryThirdRunWhenNotRated() {
        // 3 is a multiple of three, so this run gets the rate dialog; the next test stores 4 for
        // the case without it.
        Prefs.get().putInt(3, "RUN_COUNT");
        ConnectionReportActivity activity = spinToEnd();
        Dialog result = ShadowDialog.getLatestDialog();
        activity.getResultModel().actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(result.isShowing());
        Dialog rate = ShadowDialog.getLatestDialog();
        assertNotSame(result, rate);
        assertNotNull(rate.findViewById(R.id.btn_not_now));
        // Showing the rate dialog resets RUN_COUNT to 0; getInt also takes its default first.
        assertEquals(0, Prefs.get().getInt(-1, "RUN_COUNT"));
        // The wheel was used and the app is not rated: the screen moves to the rating card.
        assertEquals(View.VISIBLE, activity.getBinding().ratingView.getVisibility());
    }

    @Test
    public void resultButtonOnlyClosesTheResultOtherwise() {
        Prefs.get().putInt(4, "RUN_COUNT");
        ConnectionReportActivity activity = spinToEnd();
        Dialog result = ShadowDialog.getLatestDialog();
        activity.getResultModel().actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(result.isShowing());
        // The latest dialog is still the result dialog, so no second dialog opened.
        assertSame(result, ShadowDialog.getLatestDialog());
    }

    @Test
    public void malformedWheelItemsFailTheScreensCreation() {
        // A cut-off JSON string that cannot be parsed as WheelConfig.
        Prefs.get().putString("LUCKY_WHEEL_ITEMS", "{\"items\":[\"Win 10 minutes\"");
        Throwable thrown = assertThrows(Throwable.class, () -> Robolectric.buildActivity(ConnectionReportActivity.class).setup());
        while (!(thrown instanceof SerializationException) && thrown.getCause() != null) thrown = thrown.getCause();
        // The cause chain is walked because the lifecycle can wrap the SerializationException
        // raised during creation in other exceptions.
        assertTrue(thrown instanceof SerializationException);
    }

    @Test
    public void countryNamesMapToTheirFlagsAndUnknownOnesToUnknownFlag() {
        // The trailing number does not stop the match, and each lookup also stores an ISO code
        // under LAST_SERVER_NAME_ISO.
        assertEquals(R.drawable.de_flag, CountryFlags.flagForCountryName("Germany 3"));
        assertEquals("de", Prefs.get().getString("LAST_SERVER_NAME_ISO", null));
        assertEquals(R.drawable.unknown_flag, CountryFlags.flagForCountryName("Atlantis"));
        // An unknown name gives the unknown flag, but the value stored for it is "canada", not a
        // code of its own.
        assertEquals("canada", Prefs.get().getString("LAST_SERVER_NAME_ISO", null));
        assertEquals(R.drawable.ro_flag, CountryFlags.flagForCountryName("Romania 2"));
        // A name that contains another country's name, as "Equatorial Guinea" does, still gets its
        // own flag.
        assertEquals(R.drawable.gq_flag, CountryFlags.flagForCountryName("Equatorial Guinea"));
        assertEquals(R.drawable.cg_flag, CountryFlags.flagForCountryName("Congo"));
        assertEquals("cg", Prefs.get().getString("LAST_SERVER_NAME_ISO", null));
    }
}
