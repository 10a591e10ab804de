/*
 * Logs how the topic subscription task ended under the MainApp tag: a debug line on success,
 * otherwise a warning with the task's exception.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Listens for the end of a messaging task. Kind 0 logs how the topic subscription ended. */
public final class MessagingCompleteListener implements OnCompleteListener<Void> {
    public final int kind;

    public MessagingCompleteListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Void> task) {
        // isSuccessful is also false for a cancelled task, which then takes the warning branch.
        if (task.isSuccessful()) {
            Log.d("MainApp", "Subscribed to topic " + MessagingContinuation.TOPIC);
        } else {
            Log.w("MainApp", "Subscribing to topic " + MessagingContinuation.TOPIC + " failed", task.getException());
        }
    }
}
