/*
 * A success continuation. Given the FirebaseMessaging instance from the previous task, it starts
 * the topic subscription and returns that task, so the chain waits on it.
 */
package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

/** Steps chained on a messaging task. Kind 14 subscribes the device to the app's messaging topic. */
public final class MessagingContinuation implements SuccessContinuation<FirebaseMessaging, Void> {
    /** The topic the app's push messages are sent to. */
    public static final String TOPIC = "all";

    public final int kind;

    public MessagingContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public Task<Void> then(FirebaseMessaging messaging) {
        // Runs only after the previous task succeeded; a failure skips this step and passes down
        // the chain.
        return messaging.subscribeToTopic(TOPIC);
    }
}
