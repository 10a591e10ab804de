package arrow.spaces.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.v2ray.ang.handler.MmkvManager;
import com.v2ray.ang.handler.SettingsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Prefs;

@RunWith(RobolectricTestRunner.class)
public class MainAppTest {
    @Test
    public void startSetsInstanceStoreAndDefaultsOnlyWhereUnset() {
        assertSame(RuntimeEnvironment.getApplication(), MainApp.instance);

        Prefs.get().putInt(3, "RUN_COUNT");
        assertEquals(3, Prefs.get().getInt(0, "RUN_COUNT"));

        assertEquals("1.1.1.1", MmkvManager.INSTANCE.decodeSettingsString(SettingsManager.PREF_VPN_DNS));
        MmkvManager.INSTANCE.encodeSettings(SettingsManager.PREF_VPN_DNS, "9.9.9.9");
        SettingsManager.INSTANCE.ensureDefaultSettings();
        assertEquals("9.9.9.9", MmkvManager.INSTANCE.decodeSettingsString(SettingsManager.PREF_VPN_DNS));
        assertEquals("1500", MmkvManager.INSTANCE.decodeSettingsString(SettingsManager.PREF_VPN_MTU));
    }
}
