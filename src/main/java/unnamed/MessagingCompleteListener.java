package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Listens for the end of a messaging task. Kind 0 logs how the startup step ended. */
public final class MessagingCompleteListener implements OnCompleteListener<Object> {
    public final int kind;

    public MessagingCompleteListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Object> task) {
        if (task.isSuccessful()) {
            Log.d("MainApp", "Messaging step done");
        } else {
            Log.w("MainApp", "Messaging step failed", task.getException());
        }
    }
}
