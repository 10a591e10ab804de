package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Steps chained on a messaging task. Kind 14 keeps the device's messaging token. */
public final class MessagingContinuation implements SuccessContinuation<String, Object> {
    public final int kind;

    public MessagingContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public Task<Object> then(String token) {
        if (kind == 14 && token != null) {
            Prefs.get().putString("FIREBASE_TOKEN", token);
        }
        return Tasks.forResult(token);
    }
}
