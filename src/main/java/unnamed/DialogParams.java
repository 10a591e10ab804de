/*
 * A builder fills these field by field; all start null, and each listener belongs to the button
 * text just before it.
 */
package unnamed;

import android.content.DialogInterface;

/** What a dialog builder shows: title, message and two buttons. */
public final class DialogParams {
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
}
