/*
 * Keeps the rate dialog's five views in final fields. RateClickListener reads ratingBar from it
 * when the rate button is pressed.
 */
package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/** The views of rate_dialog. */
public final class RateDialogBinding {
    public final ConstraintLayout root;
    public final MaterialButton notNowButton;
    public final MaterialButton rateButton;
    public final AppCompatRatingBar ratingBar;
    public final TextView title;

    /**
     * notNowButton and rateButton share a type, so passing them in the wrong order still compiles.
     * Arguments must follow the field order.
     */
    public RateDialogBinding(ConstraintLayout root, MaterialButton notNowButton, MaterialButton rateButton, AppCompatRatingBar ratingBar, TextView title) {
        this.root = root;
        this.notNowButton = notNowButton;
        this.rateButton = rateButton;
        this.ratingBar = ratingBar;
        this.title = title;
    }
}
