/*
 * A Provider that yields a different object for a MainActivity depending on the mode it was built
 * with. Modes 0 to 2 create a view-model provider, delegate to AdsManager.factory, or attach
 * AppUtils and return Unit. Any other mode inflates activity_main and builds an
 * ActivityMainBinding. On that path every required child id is checked in turn, and the variable i
 * always holds the id being checked, so a failure names the first missing view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import arrow.spaces.act.MainActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.vprivnet.qp.R;

public final class MainActivityViewFactory implements Provider {
    /**
     * Only 0, 1 and 2 are special; any other value, negative ones included, takes the binding
     * path.
     */
    public final int mode;
    public final MainActivity activity;

    /**
     * Neither argument is checked here; the activity is first dereferenced when get runs.
     */
    public MainActivityViewFactory(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object get() {
        MainActivity activity = this.activity;

        switch (this.mode) {
            case 0: {
                int index = MainActivity.DEFAULT_INDEX;
                // The view-model provider receives a mode-2 factory for the same activity, whose
                // get attaches AppUtils to it and returns Unit.
                return new MainViewModelProvider(activity, new MainActivityViewFactory(activity, 2));
            }
            case 1: {
                int index = MainActivity.DEFAULT_INDEX;
                // This mode delegates entirely to AdsManager.factory, passing the activity.
                return AdsManager.factory.create(activity);
            }
            case 2: {
                int index = MainActivity.DEFAULT_INDEX;
                // Attaching is the side effect; Unit is returned only so that every mode yields an
                // Object.
                AppUtils.attachTo(activity);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int index = MainActivity.DEFAULT_INDEX;
                // The activity's own inflater is used, so views are inflated with that activity's
                // theme.
                LayoutInflater layoutInflater = activity.getLayoutInflater();
                ActivityMainBinding binding = null;
                // The layout is inflated with no parent and attachToRoot false, so the caller must
                // still set the root view on the activity.
                View inflate = layoutInflater.inflate(R.layout.activity_main, null, false);
                int i = R.id.appbarlayout;
                // The app bar layout is only checked for presence; it is not passed to the
                // binding. A null lookup result counts as a missing view.
                if (((AppBarLayout) ViewLookup.findChildViewById(inflate, R.id.appbarlayout)) != null) {
                    i = R.id.btnConnect;
                    // Each cast throws ClassCastException if the view with that id has a different
                    // type, before the null check can run.
                    MaterialButton materialButton = (MaterialButton) ViewLookup.findChildViewById(inflate, R.id.btnConnect);
                    if (materialButton != null) {
                        i = R.id.btnConnect2;
                        // The second connect button is required but only verified, not kept.
                        if (((MaterialButton) ViewLookup.findChildViewById(inflate, R.id.btnConnect2)) != null) {
                            i = R.id.btn_update;
                            MaterialButton materialButton2 = (MaterialButton) ViewLookup.findChildViewById(inflate, R.id.btn_update);
                            if (materialButton2 != null) {
                                i = R.id.card_update;
                                MaterialCardView materialCardView = (MaterialCardView) ViewLookup.findChildViewById(inflate, R.id.card_update);
                                if (materialCardView != null) {
                                    i = R.id.constraintLayout;
                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewLookup.findChildViewById(inflate, R.id.constraintLayout);
                                    if (constraintLayout != null) {
                                        i = R.id.constraintLayout2;
                                        // constraintLayout2, constraintLayout4 and
                                        // constraintLayout6 are verified but not kept; only the
                                        // first constraint layout reaches the binding.
                                        if (((ConstraintLayout) ViewLookup.findChildViewById(inflate, R.id.constraintLayout2)) != null) {
                                            i = R.id.constraintLayout4;
                                            if (((ConstraintLayout) ViewLookup.findChildViewById(inflate, R.id.constraintLayout4)) != null) {
                                                i = R.id.constraintLayout6;
                                                if (((ConstraintLayout) ViewLookup.findChildViewById(inflate, R.id.constraintLayout6)) != null) {
                                                    i = R.id.drawer_layout;
                                                    // The drawer layout is kept for the binding, unlike
                                                    // the verified-only layouts around it.
                                                    DrawerLayout drawerLayout = (DrawerLayout) ViewLookup.findChildViewById(inflate, R.id.drawer_layout);
                                                    if (drawerLayout != null) {
                                                        i = R.id.image_server_flag;
                                                        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewLookup.findChildViewById(inflate, R.id.image_server_flag);
                                                        if (shapeableImageView != null) {
                                                            i = R.id.imageView22;
                                                            // imageView22 and linearLayout3 must exist, but no
                                                            // reference to them is kept.
                                                            if (((ImageView) ViewLookup.findChildViewById(inflate, R.id.imageView22)) != null) {
                                                                i = R.id.linearLayout3;
                                                                if (((LinearLayout) ViewLookup.findChildViewById(inflate, R.id.linearLayout3)) != null) {
                                                                    i = R.id.lottie_update;
                                                                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewLookup.findChildViewById(inflate, R.id.lottie_update);
                                                                    if (lottieAnimationView != null) {
                                                                        i = R.id.materialCardView1;
                                                                        // materialCardView1 is required but only verified;
                                                                        // server_layout is the card view that is kept.
                                                                        if (((MaterialCardView) ViewLookup.findChildViewById(inflate, R.id.materialCardView1)) != null) {
                                                                            i = R.id.nav_view;
                                                                            NavigationView navigationView = (NavigationView) ViewLookup.findChildViewById(inflate, R.id.nav_view);
                                                                            if (navigationView != null) {
                                                                                i = R.id.progress;
                                                                                CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewLookup.findChildViewById(inflate, R.id.progress);
                                                                                if (circularProgressIndicator != null) {
                                                                                    i = R.id.server_layout;
                                                                                    MaterialCardView materialCardView2 = (MaterialCardView) ViewLookup.findChildViewById(inflate, R.id.server_layout);
                                                                                    if (materialCardView2 != null) {
                                                                                        i = R.id.text_connection;
                                                                                        // text_connection is looked up as a plain TextView,
                                                                                        // while the two time and location texts that follow
                                                                                        // must be MaterialTextViews.
                                                                                        TextView textView = (TextView) ViewLookup.findChildViewById(inflate, R.id.text_connection);
                                                                                        if (textView != null) {
                                                                                            i = R.id.text_connection_time;
                                                                                            MaterialTextView materialTextView = (MaterialTextView) ViewLookup.findChildViewById(inflate, R.id.text_connection_time);
                                                                                            if (materialTextView != null) {
                                                                                                i = R.id.textServerLocationName;
                                                                                                MaterialTextView materialTextView2 = (MaterialTextView) ViewLookup.findChildViewById(inflate, R.id.textServerLocationName);
                                                                                                if (materialTextView2 != null) {
                                                                                                    i = R.id.toolbar;
                                                                                                    MaterialToolbar materialToolbar = (MaterialToolbar) ViewLookup.findChildViewById(inflate, R.id.toolbar);
                                                                                                    if (materialToolbar != null) {
                                                                                                        i = R.id.view;
                                                                                                        // The view with id "view" may be of any View type,
                                                                                                        // since it is not cast.
                                                                                                        View findChildViewById = ViewLookup.findChildViewById(inflate, R.id.view);
                                                                                                        if (findChildViewById != null) {
                                                                                                            // The root is cast to CoordinatorLayout, so the
                                                                                                            // layout's root must be one. The 16 arguments follow
                                                                                                            // lookup order with the verified-only views left
                                                                                                            // out: eight ids are checked without being passed
                                                                                                            // on.
                                                                                                            return new ActivityMainBinding((CoordinatorLayout) inflate, materialButton, materialButton2, materialCardView, constraintLayout, drawerLayout, shapeableImageView, lottieAnimationView, navigationView, circularProgressIndicator, materialCardView2, textView, materialTextView, materialTextView2, materialToolbar, findChildViewById);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // For example, if btn_update is absent, i still holds R.id.btn_update, and the
                // message ends with that id's full resource name. The binding is never assigned,
                // so whenever control gets past fail, get returns null.
                NullFailures.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
                return binding;
            }
        }
    }
}
