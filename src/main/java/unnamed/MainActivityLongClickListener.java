/*
 * Long-pressing the view shows the main screen's server name text in a short toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import arrow.spaces.act.MainActivity;

/** Kind 0: a long press on the server's name shows the whole name. */
public final class MainActivityLongClickListener implements View.OnLongClickListener {
    public final MainActivity activity;
    public final int kind;

    public MainActivityLongClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        // The text is read from the binding at press time, so the toast shows whatever the name
        // view holds then.
        Toast.makeText(activity, activity.getBinding().serverNameText.getText(), Toast.LENGTH_SHORT).show();
        // Returning true marks the long press as handled, so the view does not also deliver a
        // click.
        return true;
    }
}
