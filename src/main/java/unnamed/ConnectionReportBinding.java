/*
 * An immutable holder of views that were already found, built by one constructor call and read
 * through public final fields. It does no inflation or lookup itself: whoever inflates the layout
 * finds each view by id and passes it in, as BindingInflater does for other screens. The field
 * types fix the widget classes the layout must use; a type mismatch fails at the caller's cast,
 * not here.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.robinhood.ticker.TickerView;

import rubikstudio.library.LuckyWheelView;

/** The views of activity_connection_report that the connection report screen uses. */
public final class ConnectionReportBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout adLayout;
    public final FrameLayout adFrame;
    public final MaterialButton closeButton;
    public final MaterialButton wheelIcon;
    public final MaterialButton startButton;
    public final MaterialCardView cardView;
    public final MaterialCardView updateBadge;
    public final ShapeableImageView serverFlag;
    /**
     * statusArea is typed as a plain View, so the layout may use any widget there; code that reads
     * it gets only View methods without a cast.
     */
    public final View statusArea;
    /**
     * heroAnimation and updateAnimation are separate Lottie views, so each can be played or
     * recoloured on its own, for example with a ColorValueCallback.
     */
    public final LottieAnimationView heroAnimation;
    public final LottieAnimationView updateAnimation;
    public final LuckyWheelView luckyWheel;
    public final ConstraintLayout wheelLayout;
    public final AppCompatRatingBar ratingBar;
    public final ConstraintLayout ratingView;
    public final ConstraintLayout iconCard;
    public final MaterialTextView updateTitle;
    /**
     * countText is a TickerView, which animates from the old text to the new one when its text
     * changes, unlike a plain TextView.
     */
    public final TickerView countText;
    public final TextView resultContainer;
    public final MaterialTextView connectedText;
    public final TextView enjoyingText;
    /**
     * A MaterialToolbar is a Toolbar, so it can be passed to setSupportActionBar, as
     * CompatDelegate does with a ToolbarBar's toolbar.
     */
    public final MaterialToolbar toolbar;

    /**
     * Takes the 23 views in field order and stores them without null checks. A view missing from a
     * layout variant therefore stays null, and any code that uses it must check for null.
     */
    public ConnectionReportBinding(ConstraintLayout root, ConstraintLayout adLayout, FrameLayout adFrame, MaterialButton closeButton, MaterialButton wheelIcon, MaterialButton startButton, MaterialCardView cardView, MaterialCardView updateBadge, ShapeableImageView serverFlag, View statusArea, LottieAnimationView heroAnimation, LottieAnimationView updateAnimation, LuckyWheelView luckyWheel, ConstraintLayout wheelLayout, AppCompatRatingBar ratingBar, ConstraintLayout ratingView, ConstraintLayout iconCard, MaterialTextView updateTitle, TickerView countText, TextView resultContainer, MaterialTextView connectedText, TextView enjoyingText, MaterialToolbar toolbar) {
        this.root = root;
        this.adLayout = adLayout;
        this.adFrame = adFrame;
        this.closeButton = closeButton;
        this.wheelIcon = wheelIcon;
        this.startButton = startButton;
        this.cardView = cardView;
        this.updateBadge = updateBadge;
        this.serverFlag = serverFlag;
        this.statusArea = statusArea;
        this.heroAnimation = heroAnimation;
        this.updateAnimation = updateAnimation;
        this.luckyWheel = luckyWheel;
        this.wheelLayout = wheelLayout;
        this.ratingBar = ratingBar;
        this.ratingView = ratingView;
        this.iconCard = iconCard;
        this.updateTitle = updateTitle;
        this.countText = countText;
        this.resultContainer = resultContainer;
        this.connectedText = connectedText;
        this.enjoyingText = enjoyingText;
        this.toolbar = toolbar;
    }
}
