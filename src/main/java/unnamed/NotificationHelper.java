/*
 * Looks the NotificationManager up once, at construction, and keeps it in a final field.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

/** The system's notification manager for a context. */
public final class NotificationHelper {
    public final NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        // Callers reuse the field instead of calling getSystemService each time.
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
