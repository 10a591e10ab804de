/*
 * Routes dialog messages on the main looper: button codes go to the OnClickListener in msg.obj
 * along with the dialog from dialogRef, and code 1 dismisses the DialogInterface in msg.obj.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/** Runs a dialog's button messages: a click for -1, -2 and -3, a dismiss for 1. */
public final class DialogHandler extends Handler {
    public WeakReference<DialogHost> dialogRef;

    public DialogHandler() {
        // Bound to the main looper, so handleMessage runs on the UI thread whichever thread sends
        // the message.
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        // These match DialogInterface's positive, negative and neutral buttons; other codes are
        // ignored. If the dialog has been collected, the listener gets null.
        if (msg.what == -1 || msg.what == -2 || msg.what == -3) {
            ((DialogInterface.OnClickListener) msg.obj).onClick(dialogRef.get(), msg.what);
        } else if (msg.what == 1) {
            ((DialogInterface) msg.obj).dismiss();
        }
    }
}
