/*
 * Holds the parts of an alert dialog for the host passed at construction: title, icon, message,
 * list, custom view and up to three buttons. The constructor reads layout resource ids and a
 * divider flag from the theme's alertDialogStyle and requests a window feature on the host's
 * delegate, so it must run before dialog content is set. setButton pairs each button's text with a
 * Message from a handler that holds the dialog weakly.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.vprivnet.qp.R;

import java.lang.ref.WeakReference;

public final class AlertDialogController {
    public CharSequence title;
    public String className;
    public ListView listView;
    public View customView;
    public Button positiveButton;
    public CharSequence positiveButtonText;
    public Message positiveButtonMessage;
    public Button negativeButton;
    public CharSequence negativeButtonText;
    public Message negativeButtonMessage;
    public Button neutralButton;
    public CharSequence neutralButtonText;
    public Message neutralButtonMessage;
    public NestedScrollView scrollView;
    public Drawable icon;
    public ImageView iconView;
    public TextView titleView;
    public TextView messageView;
    public View customPanelView;
    public ListAdapter listAdapter;
    public final int buttonPanelLayoutResId;
    public final boolean isDividerEnabled;
    public final int itemLayoutResId;
    public final int layoutResId;
    public final int listLayoutResId;
    public final Context context;
    public final DialogHost dialog;
    public final Window window;
    /**
     * Holds the dialog through a WeakReference, so a Message queued on it does not by itself keep
     * the dialog reachable.
     */
    public final DialogHandler weakHandler;
    public boolean handled = false;
    /**
     * Starts at -1, which is not a valid list position.
     */
    public int checkedItem = -1;
    public final ButtonHandler buttonHandler = new ButtonHandler(2, this);

    public AlertDialogController(Context context, DialogHost di, Window window) {
        this.context = context;
        this.dialog = di;
        this.window = window;
        DialogHandler dh = new DialogHandler();
        dh.dialogRef = new WeakReference<>(di);
        this.weakHandler = dh;
        // Attributes absent from the style fall back to 0 for resource ids and to true for the
        // divider flag. The TypedArray is recycled right after reading and must not be used after
        // that.
        TypedArray a = context.obtainStyledAttributes(null, AlertDialogStyleable.ALERT_DIALOG, R.attr.alertDialogStyle, 0);
        this.layoutResId = a.getResourceId(0, 0);
        a.getResourceId(2, 0);
        this.listLayoutResId = a.getResourceId(4, 0);
        a.getResourceId(5, 0);
        this.itemLayoutResId = a.getResourceId(7, 0);
        this.buttonPanelLayoutResId = a.getResourceId(3, 0);
        this.isDividerEnabled = a.getBoolean(6, true);
        a.getDimensionPixelSize(1, 0);
        a.recycle();
        di.getDelegate().requestWindowFeature(1);
    }

    /**
     * Depth-first search that stops at the first view reporting itself as a text editor, visiting
     * children last to first. A non-group view or an empty group yields false, while a group whose
     * only child is an EditText yields true.
     */
    public static boolean hasTextEditor(View view) {
        if (view.onCheckIsTextEditor()) {
            return true;
        }
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup vg = (ViewGroup) view;
        int i = vg.getChildCount();
        while (i > 0) {
            i--;
            if (hasTextEditor(vg.getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * If view is null, view2 is used instead, inflated first when it is a ViewStub. If both are
     * given, view2 is detached from its parent and view is used, and if both are null the result
     * is null.
     */
    public static ViewGroup inflateStub(View view, View view2) {
        if (view == null) {
            if (view2 instanceof ViewStub) {
                view = ((ViewStub) view2).inflate();
            } else {
                view = view2;
            }
            return (ViewGroup) view;
        } else if (view2 != null) {
            ViewParent parent = view2.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view2);
            }
        }
        if (view instanceof ViewStub) {
            view = ((ViewStub) view).inflate();
        }
        return (ViewGroup) view;
    }

    /**
     * Only the neutral, negative and positive constants are stored; any other value logs a warning
     * and changes nothing. A null listener stores a null Message, and a later call for the same
     * button replaces both text and Message.
     */
    public final void setButton(int which, CharSequence text, DialogInterface.OnClickListener listener) {
        Message msg = null;
        if (listener != null) {
            msg = this.weakHandler.obtainMessage(which, listener);
        }
        if (which == DialogInterface.BUTTON_NEUTRAL) {
            this.neutralButtonText = text;
            this.neutralButtonMessage = msg;
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            this.negativeButtonText = text;
            this.negativeButtonMessage = msg;
        } else if (which == DialogInterface.BUTTON_POSITIVE) {
            this.positiveButtonText = text;
            this.positiveButtonMessage = msg;
        } else {
            Logger.warn("Button does not exist");
        }
    }
}
