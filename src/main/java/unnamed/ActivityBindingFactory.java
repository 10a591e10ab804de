/*
 * Builds one of several objects for the connection report screen, chosen by the id given at
 * construction. Id 0 inflates the screen layout and wraps its views in a ConnectionReportBinding,
 * and id 1 does the same for the lucky wheel result dialog. Id 2 returns a pair of surface colors
 * tinted for low and high elevation, and any other id defers to AdsManager.factory with the
 * application context. Both binding cases run a chain of required lookups in which missingId
 * always holds the id being tried, so the first null lookup breaks out to a failure report that
 * names it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import arrow.spaces.act.ConnectionReportActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.robinhood.ticker.TickerView;
import com.vprivnet.qp.R;

import rubikstudio.library.LuckyWheelView;

public final class ActivityBindingFactory implements Factory {
    /**
     * Selects the branch of create. Values 0, 1 and 2 have their own cases, and every other value,
     * negatives included, takes the default branch.
     */
    public final int actionId;
    /**
     * Supplies the layout inflater, resources, theme and application context that the branches of
     * create read.
     */
    public final ConnectionReportActivity activity;

    /**
     * Only stores the two values; the activity comes first and the id second. No range check is
     * made here, so an unexpected id only shows when create falls to its default branch.
     */
    public ActivityBindingFactory(ConnectionReportActivity connectionReportActivity, int i) {
        this.actionId = i;
        this.activity = connectionReportActivity;
    }

    /**
     * For ids 0 to 2, each call inflates or computes a new object and nothing is cached between
     * calls, so two calls with id 0 give two separate view trees.
     */
    @Override
    public final Object create() {
        int i = this.actionId;
        // Fallback used only by case 2: it stays 0 when the theme has no colorSurface value, so
        // the high-elevation overlay is then computed from color 0.
        int surfaceColor = 0;
        ConnectionReportActivity connectionReportActivity = this.activity;
        switch (i) {
            case 0: {
                int startIndex = ConnectionReportActivity.START_INDEX;
                // Inflated with no parent and attachToRoot false, so the returned root is not
                // added to any view here and its top-level layout parameters from the XML are not
                // applied.
                View inflate = connectionReportActivity.getLayoutInflater().inflate(R.layout.activity_connection_report, null, false);
                // Assigned just before each lookup, so when the chain stops, missingId holds the
                // id of the first view that was not found. For example, if btn_rate is absent, the
                // chain ends there with missingId equal to R.id.btn_rate, and later ids are never
                // tried.
                int missingId = R.id.ad_ui;
                // The cast is applied to the lookup result before the null check. A view that
                // exists under this id but has another class therefore throws ClassCastException
                // instead of being reported as missing, and the same holds for every lookup below.
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findView(inflate, R.id.ad_ui);
                if (constraintLayout != null) {
                    missingId = R.id.appBarLayout;
                    // The app bar must exist, but its reference is not kept; nine of the 31
                    // lookups in this case work this way and never reach the binding.
                    if (((AppBarLayout) ViewFinder.findView(inflate, R.id.appBarLayout)) != null) {
                        missingId = R.id.bannerContainer;
                        FrameLayout frameLayout = (FrameLayout) ViewFinder.findView(inflate, R.id.bannerContainer);
                        if (frameLayout != null) {
                            missingId = R.id.btn_rate;
                            MaterialButton materialButton = (MaterialButton) ViewFinder.findView(inflate, R.id.btn_rate);
                            if (materialButton != null) {
                                missingId = R.id.btn_start_lucky_wheel;
                                MaterialButton materialButton2 = (MaterialButton) ViewFinder.findView(inflate, R.id.btn_start_lucky_wheel);
                                if (materialButton2 != null) {
                                    missingId = R.id.btn_update;
                                    MaterialButton materialButton3 = (MaterialButton) ViewFinder.findView(inflate, R.id.btn_update);
                                    if (materialButton3 != null) {
                                        missingId = R.id.card_lucky_wheel;
                                        MaterialCardView materialCardView = (MaterialCardView) ViewFinder.findView(inflate, R.id.card_lucky_wheel);
                                        if (materialCardView != null) {
                                            missingId = R.id.card_update;
                                            MaterialCardView materialCardView2 = (MaterialCardView) ViewFinder.findView(inflate, R.id.card_update);
                                            if (materialCardView2 != null) {
                                                missingId = R.id.constraintLayout;
                                                if (((ConstraintLayout) ViewFinder.findView(inflate, R.id.constraintLayout)) != null) {
                                                    missingId = R.id.constraintLayout2;
                                                    if (((ConstraintLayout) ViewFinder.findView(inflate, R.id.constraintLayout2)) != null) {
                                                        // The inflated root itself is cast to
                                                        // ConstraintLayout here, so the layout's top-level
                                                        // element must be a ConstraintLayout; it becomes the
                                                        // first binding argument.
                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                                                        missingId = R.id.image_server_flag;
                                                        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.findView(inflate, R.id.image_server_flag);
                                                        if (shapeableImageView != null) {
                                                            missingId = R.id.lin_status_bar;
                                                            // Kept as a plain View, so any view class under
                                                            // lin_status_bar satisfies this check.
                                                            View findView = ViewFinder.findView(inflate, R.id.lin_status_bar);
                                                            if (findView != null) {
                                                                missingId = R.id.lottie_connected;
                                                                LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.findView(inflate, R.id.lottie_connected);
                                                                if (lottieAnimationView != null) {
                                                                    missingId = R.id.lottie_update;
                                                                    LottieAnimationView lottieAnimationView2 = (LottieAnimationView) ViewFinder.findView(inflate, R.id.lottie_update);
                                                                    if (lottieAnimationView2 != null) {
                                                                        missingId = R.id.lucky_wheel;
                                                                        LuckyWheelView luckyWheelView = (LuckyWheelView) ViewFinder.findView(inflate, R.id.lucky_wheel);
                                                                        if (luckyWheelView != null) {
                                                                            missingId = R.id.lucky_wheel_ui;
                                                                            ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewFinder.findView(inflate, R.id.lucky_wheel_ui);
                                                                            if (constraintLayout3 != null) {
                                                                                missingId = R.id.materialTextView2;
                                                                                if (((MaterialTextView) ViewFinder.findView(inflate, R.id.materialTextView2)) != null) {
                                                                                    missingId = R.id.ratingBar;
                                                                                    AppCompatRatingBar appCompatRatingBar = (AppCompatRatingBar) ViewFinder.findView(inflate, R.id.ratingBar);
                                                                                    if (appCompatRatingBar != null) {
                                                                                        missingId = R.id.rating_ui;
                                                                                        ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewFinder.findView(inflate, R.id.rating_ui);
                                                                                        if (constraintLayout4 != null) {
                                                                                            missingId = R.id.scrollView;
                                                                                            // The scroll view is required only for presence.
                                                                                            // Taking it out of the layout would fail the whole
                                                                                            // binding even though the binding never receives it.
                                                                                            if (((NestedScrollView) ViewFinder.findView(inflate, R.id.scrollView)) != null) {
                                                                                                missingId = R.id.server_layout;
                                                                                                if (((ConstraintLayout) ViewFinder.findView(inflate, R.id.server_layout)) != null) {
                                                                                                    missingId = R.id.status_layout;
                                                                                                    ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewFinder.findView(inflate, R.id.status_layout);
                                                                                                    if (constraintLayout5 != null) {
                                                                                                        missingId = R.id.text_app_just_got_better;
                                                                                                        MaterialTextView materialTextView = (MaterialTextView) ViewFinder.findView(inflate, R.id.text_app_just_got_better);
                                                                                                        if (materialTextView != null) {
                                                                                                            missingId = R.id.text_connection;
                                                                                                            if (((MaterialTextView) ViewFinder.findView(inflate, R.id.text_connection)) != null) {
                                                                                                                missingId = R.id.text_connection_time;
                                                                                                                TickerView tickerView = (TickerView) ViewFinder.findView(inflate, R.id.text_connection_time);
                                                                                                                if (tickerView != null) {
                                                                                                                    missingId = R.id.text_result;
                                                                                                                    // text_result and text_title are cast to the
                                                                                                                    // framework TextView, so any TextView subclass under
                                                                                                                    // those ids, MaterialTextView included, passes.
                                                                                                                    TextView textView = (TextView) ViewFinder.findView(inflate, R.id.text_result);
                                                                                                                    if (textView != null) {
                                                                                                                        missingId = R.id.textServerLocationName;
                                                                                                                        MaterialTextView materialTextView2 = (MaterialTextView) ViewFinder.findView(inflate, R.id.textServerLocationName);
                                                                                                                        if (materialTextView2 != null) {
                                                                                                                            missingId = R.id.text_title;
                                                                                                                            TextView textView2 = (TextView) ViewFinder.findView(inflate, R.id.text_title);
                                                                                                                            if (textView2 != null) {
                                                                                                                                missingId = R.id.textView;
                                                                                                                                if (((TextView) ViewFinder.findView(inflate, R.id.textView)) != null) {
                                                                                                                                    missingId = R.id.textView2;
                                                                                                                                    if (((TextView) ViewFinder.findView(inflate, R.id.textView2)) != null) {
                                                                                                                                        missingId = R.id.toolbar;
                                                                                                                                        MaterialToolbar materialToolbar = (MaterialToolbar) ViewFinder.findView(inflate, R.id.toolbar);
                                                                                                                                        if (materialToolbar != null) {
                                                                                                                                            // Reached only when all 31 lookups succeed. The root
                                                                                                                                            // goes first, then the 22 kept views in lookup
                                                                                                                                            // order, so a new argument must sit at the matching
                                                                                                                                            // position of the ConnectionReportBinding
                                                                                                                                            // constructor.
                                                                                                                                            return new ConnectionReportBinding(constraintLayout2, constraintLayout, frameLayout, materialButton, materialButton2, materialButton3, materialCardView, materialCardView2, shapeableImageView, findView, lottieAnimationView, lottieAnimationView2, luckyWheelView, constraintLayout3, appCompatRatingBar, constraintLayout4, constraintLayout5, materialTextView, tickerView, textView, materialTextView2, textView2, materialToolbar);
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
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only by breaking out of the chain, with missingId naming the failed
                // lookup. getResourceName turns it into the full resource name, ending for example
                // in id/btn_rate, and appends it to the message passed to NullFailures.fail.
                NullFailures.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
                // Returns null only if NullFailures.fail returns normally, so a caller of create
                // for id 0 or 1 can receive null in place of a binding.
                return null;
            }
            case 1: {
                int startIndex = ConnectionReportActivity.START_INDEX;
                // Same detached inflation as case 0, for the dialog layout. The chain below makes
                // seven lookups, three of which (linearLayout, materialTextView,
                // materialTextView3) are only checked for presence.
                View inflate2 = connectionReportActivity.getLayoutInflater().inflate(R.layout.lucky_wheel_result_dialog, null, false);
                // Starts at the first id tried, so a missing btn_ok is reported even though no
                // other assignment has run.
                int missingId = R.id.btn_ok;
                MaterialButton materialButton4 = (MaterialButton) ViewFinder.findView(inflate2, R.id.btn_ok);
                if (materialButton4 != null) {
                    missingId = R.id.linearLayout;
                    if (((LinearLayout) ViewFinder.findView(inflate2, R.id.linearLayout)) != null) {
                        missingId = R.id.lottie_view;
                        LottieAnimationView lottieAnimationView3 = (LottieAnimationView) ViewFinder.findView(inflate2, R.id.lottie_view);
                        if (lottieAnimationView3 != null) {
                            missingId = R.id.materialTextView;
                            if (((MaterialTextView) ViewFinder.findView(inflate2, R.id.materialTextView)) != null) {
                                missingId = R.id.materialTextView3;
                                if (((MaterialTextView) ViewFinder.findView(inflate2, R.id.materialTextView3)) != null) {
                                    missingId = R.id.text_dialog_message;
                                    MaterialTextView materialTextView3 = (MaterialTextView) ViewFinder.findView(inflate2, R.id.text_dialog_message);
                                    if (materialTextView3 != null) {
                                        missingId = R.id.text_won_time;
                                        MaterialTextView materialTextView4 = (MaterialTextView) ViewFinder.findView(inflate2, R.id.text_won_time);
                                        if (materialTextView4 != null) {
                                            // Here the root cast happens only after every lookup
                                            // passes, so a root of the wrong class throws
                                            // ClassCastException rather than being reported. The
                                            // binding receives the root and then the four kept
                                            // views in lookup order.
                                            return new LuckyWheelResultDialogBinding((ConstraintLayout) inflate2, materialButton4, lottieAnimationView3, materialTextView3, materialTextView4);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Failure path for the dialog chain, built the same way as in case 0 from the last
                // assigned missingId.
                NullFailures.fail("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(missingId)));
                return null;
            }
            // Produces a two-element list of Integer colors: index 0 is the surface color overlaid
            // for elevation level 0, and index 1 is the same for level 5.
            case 2: {
                int startIndex = ConnectionReportActivity.START_INDEX;
                // getDimension returns the elevation already converted to pixels as a float, and
                // that float is what overlayColor receives.
                float dimension = connectionReportActivity.getResources().getDimension(R.dimen.m3_sys_elevation_level0);
                // Each elevation gets its own ElevationOverlay built from the activity, paired
                // with its own colorSurface lookup.
                ElevationOverlay lowElevationHelper = new ElevationOverlay(connectionReportActivity);
                // getColorOrNull yields null when the activity's theme does not resolve
                // colorSurface; that case is mapped to 0 inline on the next line.
                Integer resolveColor = MaterialColors.getColorOrNull(connectionReportActivity, R.attr.colorSurface);
                Integer overlayColor = lowElevationHelper.overlayColor(resolveColor == null ? 0 : resolveColor.intValue(), dimension);
                float dimension2 = connectionReportActivity.getResources().getDimension(R.dimen.m3_sys_elevation_level5);
                ElevationOverlay highElevationHelper = new ElevationOverlay(connectionReportActivity);
                Integer resolveColor2 = MaterialColors.getColorOrNull(connectionReportActivity, R.attr.colorSurface);
                // Same null handling as above, done here by leaving the preset surfaceColor of 0
                // in place.
                if (resolveColor2 != null) {
                    surfaceColor = resolveColor2.intValue();
                }
                // Arrays.asList returns a fixed-size list backed by the array, so callers cannot
                // add or remove entries.
                return java.util.Arrays.asList(new Integer[]{overlayColor, highElevationHelper.overlayColor(surfaceColor, dimension2)});
            }
            default: {
                int startIndex = ConnectionReportActivity.START_INDEX;
                // Passes the application context rather than the activity, so the created object
                // receives a context that outlives this activity.
                Context applicationContext = connectionReportActivity.getApplicationContext();
                // Calling getClass on a null reference throws NullPointerException, so this line
                // fails fast before the factory is reached if getApplicationContext returned null.
                applicationContext.getClass();
                // Returns whatever AdsManager.factory.create produces; this class neither inspects
                // nor casts it.
                return AdsManager.factory.create(applicationContext);
            }
        }
    }
}
