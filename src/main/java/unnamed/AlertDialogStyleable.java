/*
 * Exposes the app's generated AlertDialog styleable array as a constant.
 */
package unnamed;

import com.vprivnet.qp.R;

/** The attributes an alert dialog reads from the theme's alertDialogStyle. */
public final class AlertDialogStyleable {
    public static final int[] ALERT_DIALOG = R.styleable.AlertDialog;

    private AlertDialogStyleable() {
    }
}
