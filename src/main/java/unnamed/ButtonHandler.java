/*
 * Matches the clicked view against the controller's three buttons and sends a copy of that
 * button's message. It then sends message 1, carrying the dialog, to the controller's handler.
 */
package unnamed;

import android.os.Message;
import android.view.View;

/** Kind 2: a click on an alert dialog's button sends that button's message, then dismisses. */
public final class ButtonHandler implements View.OnClickListener {
    public final int kind;
    public final AlertDialogController controller;

    public ButtonHandler(int kind, AlertDialogController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        AlertDialogController c = controller;
        // The views are compared by identity; a view that is none of the three buttons gives null.
        Message msg = view == c.positiveButton ? c.positiveButtonMessage
                : view == c.negativeButton ? c.negativeButtonMessage
                : view == c.neutralButton ? c.neutralButtonMessage : null;
        if (msg != null) {
            // Sends a copy because a Message can be sent only once; the stored original stays
            // usable for later clicks.
            Message.obtain(msg).sendToTarget();
        }
        // This runs on every click, even when the button has no message.
        c.weakHandler.obtainMessage(1, c.dialog).sendToTarget();
    }
}
