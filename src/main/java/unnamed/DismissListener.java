package unnamed;

import android.view.View;

/** Dismisses an in-app message, handed in by the caller. */
public interface DismissListener extends View.OnClickListener {
}
