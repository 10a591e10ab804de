/*
 * Handles Firebase Cloud Messaging callbacks. Each incoming message's key/value data is read from
 * getData, or from the string extras of the message's intent when getData returns null. A message
 * whose type is "domain" only stores its domains value in Prefs under FIRE_CACHED_DOM. Any other
 * message becomes a notification on the fcm_updates channel, but only when it carries a url. New
 * registration tokens are written to Prefs under FIREBASE_TOKEN.
 */
package arrow.spaces.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.vprivnet.qp.R;

import java.util.Map;
import java.util.Objects;

import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import com.google.firebase.messaging.RemoteMessage;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import unnamed.Prefs;

public final class MyFCM extends FirebaseMessagingService
{
  @Override public final void onMessageReceived (RemoteMessage notification)
  {
    Map<String, String> data = notification.getData ();
    if (data == null)
    {
      // Collect the string extras, skipping keys used internally by Google services
      BaseBundle bundle = notification.toIntent ().getExtras ();
      ArrayMap collected = new ArrayMap (0);
      for (String key : bundle.keySet ())
      {
        Object value = bundle.get (key);
        if (value instanceof String)
        {
          if (!key.startsWith ("google.") && !key.startsWith ("gcm.") && !key.equals ("from") &&
              !key.equals ("message_type") && !key.equals ("collapse_key"))
          {
            collected.put (key, (String) value);
          }
        }
      }
      data = collected;
    }
    if (Intrinsics.areEqual ((String) data.get ("type"), "domain"))
    {
      // String.valueOf turns a missing domains entry into the text "null", so that text is what
      // gets cached.
      var remoteDomains = String.valueOf (data.get ("domains"));
      Prefs.get ().putString ("FIRE_CACHED_DOM", remoteDomains);
    }
    else
    {
      // Creating a channel that already exists is harmless, so this runs for every non-domain
      // message; NotificationChannel needs API 26 or later.
      getSystemService (NotificationManager.class).createNotificationChannel (
          new NotificationChannel ("fcm_updates", "App updates & news", NotificationManager.IMPORTANCE_DEFAULT));
      // A missing title, body or button becomes an empty string, and the checks further down treat
      // an empty string as not set.
      var title = (String) data.get ("title");
      if (title == null)
      {
        title = "";
      }
      var body = (String) data.get ("body");
      if (body == null)
      {
        body = "";
      }
      var button = (String) data.get ("button");
      if (button == null)
      {
        button = "";
      }
      var url = (String) data.get ("url");
      // Without a url no notification is built at all, so a message with only a title and body is
      // dropped.
      if (url != null)
      {
        Intent intent;
        if (StringsKt.startsWith (url, "https://play.google.com", true))
        {
          // Open Play links in the store app when it is installed
          try
          {
            // getPackageInfo throws when the store app is absent, so the catch opens the url as
            // given, without a target package or the extra flags.
            getPackageManager ().getPackageInfo ("com.android.vending", 0);
            var uri = Uri.parse (StringsKt.replace (url, "https://play.google.com/store/apps/details", "market://details", false));
            intent = new Intent (Intent.ACTION_VIEW, uri);
            intent.setPackage ("com.android.vending");
            intent.addFlags (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
          }
          catch (Exception e)
          {
            intent = new Intent (Intent.ACTION_VIEW, Objects.requireNonNull (Uri.parse (url)));
          }
        }
        else
        {
          intent = new Intent (Intent.ACTION_VIEW, Objects.requireNonNull (Uri.parse (url)));
          intent.addFlags (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        // Android 12 and later require a mutability flag on a PendingIntent.
        var pendingIntent = PendingIntent.getActivity (this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        var builder = new NotificationCompat.Builder (this, "fcm_updates");
        builder.setSmallIcon (R.drawable.notification_main);
        builder.setContentText (body);
        builder.setAutoCancel (true);
        builder.setContentIntent (pendingIntent);
        if (!title.equals (""))
        {
          builder.setContentTitle (title);
        }
        if (!body.equals (""))
        {
          builder.setContentText (body);
        }
        if (!button.equals (""))
        {
          // The action button reuses the content intent, so tapping it opens the same url as
          // tapping the notification body.
          var action = new NotificationCompat.Action (R.drawable.notification, button, pendingIntent);
          builder.addAction (action);
        }
        // From API 33 on, posting needs the POST_NOTIFICATIONS runtime permission; without it the
        // notification is skipped with no error.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission (this, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED)
        {
          // A fixed id means each new notification replaces the one before it instead of stacking.
          NotificationManagerCompat.from (this).notify (5744224, builder.build ());
        }
      }
    }
  }

  @Override public final void onNewToken (String fcmToken)
  {
    // Overwrites any earlier token stored under the same key.
    Prefs.get ().putString ("FIREBASE_TOKEN", fcmToken);
  }
}
