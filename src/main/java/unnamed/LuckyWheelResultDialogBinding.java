/*
 * Holds the views of the lucky wheel result dialog, handed in already inflated, so code reaches
 * them through fields instead of view lookups.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/** The views of lucky_wheel_result_dialog: its button, its animation and its two texts. */
public final class LuckyWheelResultDialogBinding {
    public final ConstraintLayout root;
    public final MaterialButton actionButton;
    public final LottieAnimationView footer;
    public final MaterialTextView timeText;
    public final MaterialTextView bonusText;

    public LuckyWheelResultDialogBinding(ConstraintLayout root, MaterialButton actionButton, LottieAnimationView footer, MaterialTextView timeText, MaterialTextView bonusText) {
        this.root = root;
        this.actionButton = actionButton;
        this.footer = footer;
        this.timeText = timeText;
        this.bonusText = bonusText;
    }
}
