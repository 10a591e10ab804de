/*
 * Holds the main screen's views as public final fields, each set once by the constructor from the
 * argument in the same position. Nothing here finds or inflates views, and no argument is checked,
 * so a field is exactly what the caller passed, null included. Callers read the views straight
 * from the fields; the binding adds no behaviour of its own.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/** The main screen's views (layout activity_main), in the order MainActivityViewFactory hands them in. */
public final class ActivityMainBinding {
    /**
     * The top view of the layout, a CoordinatorLayout, which holds the rest.
     */
    public final CoordinatorLayout root;
    public final MaterialButton connectButton;
    public final MaterialButton secondaryButton;
    public final MaterialCardView updateCard;
    public final ConstraintLayout circularProgress;
    public final DrawerLayout drawerLayout;
    public final ShapeableImageView serverFlag;
    public final LottieAnimationView updateAnimation;
    public final NavigationView navView;
    public final CircularProgressIndicator progressIndicator;
    public final MaterialCardView bottomPanel;
    /**
     * Typed as a plain TextView, unlike the Material text views below, so only TextView's methods
     * are reachable through it.
     */
    public final TextView statusText;
    public final MaterialTextView timerText;
    public final MaterialTextView serverNameText;
    public final MaterialToolbar toolbar;
    /**
     * A plain View, so any view type in the layout fits here.
     */
    public final View connectedIndicator;

    /**
     * Two parameters are MaterialButtons, two are MaterialCardViews and two are MaterialTextViews,
     * so swapping a pair still compiles. Every caller must keep this exact order or the fields
     * will point at the wrong views.
     */
    public ActivityMainBinding(CoordinatorLayout root, MaterialButton connectButton, MaterialButton secondaryButton,
            MaterialCardView updateCard, ConstraintLayout circularProgress, DrawerLayout drawerLayout,
            ShapeableImageView serverFlag, LottieAnimationView updateAnimation, NavigationView navView,
            CircularProgressIndicator progressIndicator, MaterialCardView bottomPanel, TextView statusText,
            MaterialTextView timerText, MaterialTextView serverNameText, MaterialToolbar toolbar, View connectedIndicator) {
        this.root = root;
        this.connectButton = connectButton;
        this.secondaryButton = secondaryButton;
        this.updateCard = updateCard;
        this.circularProgress = circularProgress;
        this.drawerLayout = drawerLayout;
        this.serverFlag = serverFlag;
        this.updateAnimation = updateAnimation;
        this.navView = navView;
        this.progressIndicator = progressIndicator;
        this.bottomPanel = bottomPanel;
        this.statusText = statusText;
        this.timerText = timerText;
        this.serverNameText = serverNameText;
        this.toolbar = toolbar;
        this.connectedIndicator = connectedIndicator;
    }
}
