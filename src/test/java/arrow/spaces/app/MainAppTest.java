/*
 * Robolectric tests of MainApp start-up. The application instance is published and Prefs is
 * usable. Default VPN settings fill only keys that are still unset. A Firebase topic subscription
 * is left pending, and it is read through reflection from Firebase Messaging's TopicsStore.
 */
package arrow.spaces.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.v2ray.ang.handler.MmkvManager;
import com.v2ray.ang.handler.SettingsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.MessagingContinuation;
import unnamed.Prefs;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;

@RunWith(RobolectricTestRunner.class)
public class MainAppTest {
    @Test
    public void startSetsInstanceStoreAndDefaultsOnlyWhereUnset() {
        // MainApp.instance must be the very application object Robolectric created.
        assertSame(RuntimeEnvironment.getApplication(), MainApp.instance);

        Prefs.get().putInt(3, "RUN_COUNT");
        assertEquals(3, Prefs.get().getInt(0, "RUN_COUNT"));

        assertEquals("1.1.1.1", MmkvManager.INSTANCE.decodeSettingsString(SettingsManager.PREF_VPN_DNS));
        MmkvManager.INSTANCE.encodeSettings(SettingsManager.PREF_VPN_DNS, "9.9.9.9");
        SettingsManager.INSTANCE.ensureDefaultSettings();
        assertEquals("9.9.9.9", MmkvManager.INSTANCE.decodeSettingsString(SettingsManager.PREF_VPN_DNS));
        assertEquals("1500", MmkvManager.INSTANCE.decodeSettingsString(SettingsManager.PREF_VPN_MTU));
    }

    @Test
    public void startLeavesFirebaseATopicSubscription() throws Exception {
        // Polls up to 100 rounds, idling the main looper and sleeping 50 ms each time, about five
        // seconds, until a topic operation appears.
        for (int i = 0; i < 100 && pendingTopicOperation() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // A serialized subscribe operation is "S!" followed by the topic name.
        assertEquals("S!" + MessagingContinuation.TOPIC, pendingTopicOperation());
    }

    /** The next topic operation that Firebase's TopicsStore holds until it is synced, or null. */
    private static String pendingTopicOperation() throws Exception {
        Class<?> topicsStore = Class.forName("com.google.firebase.messaging.TopicsStore");
        Method getInstance = topicsStore.getDeclaredMethod("getInstance", Context.class, Executor.class);
        Method next = topicsStore.getDeclaredMethod("getNextTopicOperation");
        getInstance.setAccessible(true);
        next.setAccessible(true);
        // The executor passed in runs each task on the calling thread.
        Object operation = next.invoke(getInstance.invoke(null, RuntimeEnvironment.getApplication(), (Executor) Runnable::run));
        // Null means nothing is queued yet, which keeps the polling loop going.
        if (operation == null) return null;
        Method serialize = operation.getClass().getDeclaredMethod("serialize");
        serialize.setAccessible(true);
        return (String) serialize.invoke(operation);
    }
}
