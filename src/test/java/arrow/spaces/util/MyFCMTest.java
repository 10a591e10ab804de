/*
 * Robolectric tests of the MyFCM messaging service. A data message either caches domains or posts
 * an update notification whose tap opens the given URL, using the Play Store app for Play links
 * when it is installed. Nothing is posted without a URL, or without the notification permission.
 * New tokens are stored in Prefs, and the manifest routes push broadcasts to Firebase's receiver.
 * Messages are injected through handleIntent instead of a real push.
 */
package arrow.spaces.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Prefs;

@RunWith(RobolectricTestRunner.class)
public class MyFCMTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Counts deliveries so that each message carries its own google.message_id: m1, m2 and so on.
     */
    private static int messageId;

    /** Hands a data message to the service the way Firebase's receiver does. */
    private void deliver(String... keysAndValues) {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("google.message_id", "m" + ++messageId).putExtra("from", "123");
        // Arguments pair up as key then value; an odd count would read past the end of the array
        // and throw.
        for (int i = 0; i < keysAndValues.length; i += 2) intent.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        // A new service instance is created for every delivered message.
        Robolectric.setupService(MyFCM.class).handleIntent(intent);
    }

    private Notification posted() {
        // Returns the notification posted under id 5744224, or null when none was posted.
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(5744224);
    }

    private Intent tap(Notification n) throws Exception {
        // Sending the PendingIntent starts its activity, and the shadow records that as the next
        // started activity.
        n.contentIntent.send();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void domainMessageCachesDomainsAndPostsNothing() {
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // The domain type only fills FIRE_CACHED_DOM, even though a url is present and the
        // permission is granted.
        deliver("type", "domain", "domains", "a.example,b.example", "url", "https://x.example");
        assertEquals("a.example,b.example", Prefs.get().getString("FIRE_CACHED_DOM", null));
        assertNull(posted());
    }

    @Test
    public void playUrlOpensMarketWhenStoreInstalled() throws Exception {
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        // Installing com.android.vending makes the store visible to the package manager, which
        // selects the market branch.
        shadowOf(app.getPackageManager()).installPackage(store);
        deliver("title", "New", "body", "Update now", "button", "Get it",
                "url", "https://play.google.com/store/apps/details?id=a.b");
        Notification n = posted();
        assertEquals("fcm_updates", n.getChannelId());
        assertEquals("Get it", n.actions[0].title.toString());
        // The button and a tap on the notification body share one PendingIntent.
        assertEquals(n.contentIntent, n.actions[0].actionIntent);
        Intent opened = tap(n);
        assertEquals(Uri.parse("market://details?id=a.b"), opened.getData());
        assertEquals("com.android.vending", opened.getPackage());
    }

    @Test
    public void playUrlOpensWebWithoutStore() throws Exception {
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        String url = "https://play.google.com/store/apps/details?id=a.b";
        deliver("title", "New", "url", url);
        Intent opened = tap(posted());
        assertEquals(Uri.parse(url), opened.getData());
        // Without the store the original https link opens with no package set, so any handler may
        // take it.
        assertNull(opened.getPackage());
    }

    @Test
    public void withoutUrlNothingIsPosted() {
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        deliver("title", "New", "body", "Update now", "button", "Get it");
        assertNull(posted());
    }

    @Test
    public void withoutPermissionNothingIsPostedOnApi33AndLater() { // the run's sdk is 35
        // Denying the permission must leave no notification at all.
        shadowOf(app).denyPermissions("android.permission.POST_NOTIFICATIONS");
        deliver("title", "New", "url", "https://x.example");
        assertNull(posted());
    }

    @Test
    public void newTokenIsStored() {
        // NEW_TOKEN intents carry the token under "token", and the service stores it under
        // FIREBASE_TOKEN.
        Robolectric.setupService(MyFCM.class).handleIntent(
                new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "tok-1"));
        assertEquals("tok-1", Prefs.get().getString("FIREBASE_TOKEN", null));
    }

    @Test
    public void firebaseReceiverTakesPushMessages() {
        // Queries receivers for the push action within this package only and takes the first
        // match.
        ActivityInfo receiver = app.getPackageManager().queryBroadcastReceivers(
                new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName()), 0).get(0).activityInfo;
        assertEquals("com.google.firebase.iid.FirebaseInstanceIdReceiver", receiver.name);
        // Only senders that hold the c2dm SEND permission may reach this exported receiver.
        assertEquals("com.google.android.c2dm.permission.SEND", receiver.permission);
        assertTrue(receiver.exported);
    }
}
