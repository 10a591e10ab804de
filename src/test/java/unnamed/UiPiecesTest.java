/*
 * Exercises small view and dialog helpers under Robolectric against a themed Activity. The helpers
 * covered are the fade transition's alpha capture and animators, the listener that attaches and
 * detaches a saved overlay, and the alert controller's theme layouts and button storage. Further
 * tests cover the component dialog's lifecycle, card message binding, window-insets animation
 * dispatch, the carousel debug decoration, and the overflow popup's anchoring and dismissal. JUnit
 * makes a new instance for each test, so every test gets its own activity and builds its own
 * views.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionValues;
import androidx.transition.Visibility;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.firebase.inappmessaging.model.MessageType;
import com.vprivnet.qp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UiPiecesTest {
    /**
     * setup() drives the activity through create, start and resume before the instance initializer
     * below runs, since initializers execute in source order.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    {
        // Runs before any test body, so the views, dialogs and theme attribute lookups in every
        // test see the app theme.
        activity.setTheme(R.style.AppTheme);
    }

    @Test
    public void fadeCapturesPausedAlphaFirstAndAnimatesOnlyBetweenDifferentAlphas() {
        View view = new View(activity);
        // The fade reads transition alpha, not plain alpha, so this is the value the first capture
        // records under the android:fade:transitionAlpha key.
        view.setTransitionAlpha(0.4f);
        FadeTransition fade = new FadeTransition(3);
        TransitionValues values = new TransitionValues(view);
        fade.captureStartValues(values);
        assertEquals(0.4f, (Float) values.values.get("android:fade:transitionAlpha"), 0f);
        // Once a paused alpha is stored in the transition_pause_alpha tag, a second capture
        // prefers it over the view's current 0.4.
        view.setTag(R.id.transition_pause_alpha, 0.7f);
        fade.captureStartValues(values);
        TransitionValuesBase start = new TransitionValuesBase(values);
        assertEquals(0.7f, FadeTransition.getAlpha(start, 0f), 0f);

        // onAppear applies the captured 0.7 to the view at once, before the animator runs, and
        // ending the animator leaves the view fully opaque.
        ObjectAnimator in = (ObjectAnimator) fade.onAppear(null, view, start);
        assertEquals(0.7f, view.getTransitionAlpha(), 0f);
        in.end();
        assertEquals(1f, view.getTransitionAlpha(), 0f);
        // The fade-out targets 0, as getEnd confirms, yet once it has ended the view's transition
        // alpha is back at 1.
        ObjectAnimator out = (ObjectAnimator) fade.onDisappear(null, view, start, null);
        out.end();
        assertEquals(1f, view.getTransitionAlpha(), 0f);
        assertEquals(0f, getEnd(out), 0f);
        // Equal start and end alphas yield no animator at all.
        assertNull(fade.createFadeAnimator(view, 0.5f, 0.5f));
    }

    @Test
    public void fadeInLeavesDisappearingViewsAlone() {
        FrameLayout root = new FrameLayout(activity);
        View view = new View(activity);
        root.addView(view);
        // With fade-in only, a shown-to-gone change must give no animator, while the reverse
        // change must give one.
        FadeTransition fade = new FadeTransition(Visibility.MODE_IN);
        TransitionValues shown = new TransitionValues(view);
        fade.captureStartValues(shown);
        view.setVisibility(View.GONE);
        TransitionValues gone = new TransitionValues(view);
        fade.captureEndValues(gone);
        assertNull(fade.createAnimator(root, shown, gone));
        // Swapping the same two captures turns the change into an appearance, which this mode does
        // animate.
        assertNotNull(fade.createAnimator(root, gone, shown));
    }

    /**
     * Seeks the animator to its final fraction and reads the animated value there, which gives the
     * end alpha without running the animation.
     */
    private static float getEnd(ObjectAnimator animator) {
        animator.setCurrentFraction(1f);
        return (Float) animator.getAnimatedValue();
    }

    @Test
    public void overlayListenerAddsOnReversedStartAndRemovesOnEnd() {
        FrameLayout root = new FrameLayout(activity);
        View overlay = new View(activity);
        View holder = new View(activity);
        OverlayTransitionListener listener = new OverlayTransitionListener(new FadeTransition(3), root, overlay, holder);
        // A forward start attaches nothing. Only a reversed start (second argument true) gives the
        // overlay a parent and points holder's save_overlay_view tag at it.
        listener.onAnimationStart(null, false);
        assertNull(overlay.getParent());
        listener.onAnimationStart(null, true);
        assertSame(overlay, holder.getTag(R.id.save_overlay_view));
        assertTrue(overlay.getParent() != null);
        // A reversed end keeps the overlay attached and overlayAdded set. Only the forward end
        // detaches it, clears the tag and resets the flag.
        listener.onAnimationEnd(null, true);
        assertTrue(listener.overlayAdded);
        listener.onAnimationEnd(null, false);
        assertNull(holder.getTag(R.id.save_overlay_view));
        assertNull(overlay.getParent());
        assertTrue(!listener.overlayAdded);
    }

    /**
     * Minimal dialog that satisfies the DialogHost interface the controller's constructor takes,
     * adding nothing to AppCompatDialog.
     */
    static final class HostDialog extends AppCompatDialog implements DialogHost {
        HostDialog(Context context) {
            super(context);
        }
    }

    @Test
    public void alertControllerReadsThemeLayoutsAndKeepsButtons() {
        AlertDialogController controller = new AlertDialogController(activity, new HostDialog(activity), activity.getWindow());
        // Under the app theme the controller resolves AppCompat's material alert layout, while the
        // list layout only has to be some non-zero resource.
        assertEquals(androidx.appcompat.R.layout.abc_alert_dialog_material, controller.layoutResId);
        assertTrue(controller.listLayoutResId != 0);
        // A listener is wrapped in a Message whose what is the button id. A null listener leaves
        // the message null, but the text is still kept.
        controller.setButton(-1, "Yes", (d, w) -> { });
        controller.setButton(-2, "No", null);
        assertEquals("Yes", controller.positiveButtonText);
        assertEquals(-1, controller.positiveButtonMessage.what);
        assertEquals("No", controller.negativeButtonText);
        assertNull(controller.negativeButtonMessage);
        // Clearing the log first makes index 0 the message for the unknown id 7, which is logged
        // under the AlertController tag rather than thrown.
        ShadowLog.clear();
        controller.setButton(7, "?", null);
        assertEquals("Button does not exist", ShadowLog.getLogsForTag("AlertController").get(0).msg);
    }

    @Test
    public void componentDialogLifecycleFollowsCreateStartStop() {
        ComponentDialog dialog = new ComponentDialog(activity, 0);
        // show() carries the dialog's lifecycle through create and start up to RESUMED.
        dialog.show();
        assertEquals(Lifecycle.State.RESUMED, dialog.getLifecycle().getCurrentState());
        // The first lifecycle is kept because dismiss() destroys it and swaps in a fresh one at
        // INITIALIZED, which the following asserts check.
        Lifecycle first = dialog.getLifecycle();
        dialog.dismiss();
        assertEquals(Lifecycle.State.DESTROYED, first.getCurrentState());
        assertTrue(first != dialog.getLifecycle());
        assertEquals(Lifecycle.State.INITIALIZED, dialog.getLifecycle().getCurrentState());
    }

    @Test
    public void cardHolderBindsCardMessage() {
        CardMessage card = new CardMessage();
        // Fields are set directly. Body, image and secondary action stay unset, and the asserts
        // show that each unset part is hidden as GONE.
        card.messageType = MessageType.CARD;
        card.title = new CardText("Title", "#112233");
        card.backgroundHexColor = "#FFFFFF";
        card.primaryAction = new ButtonAction(new CardText("Go", "#000000"));
        // The maximum width of 200 is checked on the image view, and the maximum height of 100
        // feeds the body-scroll sizing below.
        CardViewConfig config = new CardViewConfig() {
            public int getMaxHeight() {
                return 100;
            }

            public int getMaxWidth() {
                return 200;
            }
        };
        FiamCardViewHolder holder = new FiamCardViewHolder(config, LayoutInflater.from(activity), card);
        // inflateCard takes an action-listener map (empty here) and a dismiss listener, and
        // returns the global-layout listener that fits the body. The views are not attached to a
        // window, so the test lays them out and calls that listener itself.
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = holder.inflateCard(new HashMap(), v -> { });
        assertEquals("Title", holder.titleText.getText().toString());
        assertEquals(Color.parseColor("#112233"), holder.titleText.getCurrentTextColor());
        assertEquals(View.GONE, holder.bodyText.getVisibility());
        assertEquals(View.GONE, holder.imageView.getVisibility());
        assertEquals("Go", holder.primaryButton.getText().toString());
        assertEquals(View.GONE, holder.secondaryButton.getVisibility());
        assertEquals(200, holder.imageView.getMaxWidth());
        // The card is 100 tall, its content 300 and the scroll 250, so the content overflows the
        // card by 200; the asserted 50 equals 250 minus that 200.
        holder.cardRoot.layout(0, 0, 200, 100);
        holder.cardContentRoot.layout(0, 0, 200, 300);
        holder.bodyScroll.layout(0, 0, 200, 250);
        layoutListener.onGlobalLayout();
        assertEquals(50, holder.bodyScroll.getLayoutParams().height);
    }

    /**
     * Builds platform WindowInsets carrying only an IME bottom inset and a status-bar top inset,
     * with every other type left at zero.
     */
    private static WindowInsets insets(int imeBottom, int barsTop) {
        return new WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, imeBottom))
                .setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, barsTop, 0, 0)).build().toWindowInsets();
    }

    @Test
    public void insetsListenerAnimatesOnlyOneDirectionChanges() {
        View view = new View(activity);
        view.layout(0, 0, 100, 100);
        List<WindowInsetsAnimationCompat> prepared = new ArrayList<>();
        // Records each animation passed to onPrepare, while onProgress returns the insets
        // unchanged.
        WindowInsetsHolder callback = new WindowInsetsHolder() {
            @Override
            public void onPrepare(WindowInsetsAnimationCompat animation) {
                prepared.add(animation);
            }

            @Override
            public WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> running) {
                return insets;
            }
        };
        InsetsAnimationListener listener = new InsetsAnimationListener(view, callback);
        view.setTag(R.id.tag_window_insets_animation_callback, listener);
        // The first insets only set the baseline, so no animation is prepared for them.
        listener.onApplyWindowInsets(view, insets(0, 0));
        // Moving the IME bottom from 0 to 300 prepares one IME animation lasting 160 ms.
        listener.onApplyWindowInsets(view, insets(300, 0));
        assertEquals(1, prepared.size());
        assertEquals(160L, prepared.get(0).getDurationMillis());
        assertEquals(WindowInsetsCompat.Type.ime(), prepared.get(0).getTypeMask());
        // Raising the status-bar top from 0 to 50, with the IME unchanged, prepares a second
        // animation lasting 250 ms.
        listener.onApplyWindowInsets(view, insets(300, 50));
        assertEquals(250L, prepared.get(1).getDurationMillis());
        // Identical insets prepare nothing, so the count stays at 2.
        listener.onApplyWindowInsets(view, insets(300, 50));
        assertEquals(2, prepared.size());
    }

    @Test
    public void carouselDecorationUsesDimensionStrokeWidth() {
        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new CarouselLayoutManager());
        // Drawing with a CarouselLayoutManager attached must set the paint's stroke width from the
        // m3_carousel_debug_keyline_width dimension. A bare Canvas suffices because only the paint
        // is checked.
        CarouselDebugDecoration decoration = new CarouselDebugDecoration();
        decoration.onDraw(new Canvas(), recycler);
        assertEquals(activity.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width), decoration.paint.getStrokeWidth(), 0f);
    }

    @Test
    public void overflowPopupAnchorsAndDismissesByMode() {
        // An empty anonymous subclass, whose fields the popups read are filled in by hand.
        MenuButtonPresenter presenter = new MenuButtonPresenter() { };
        presenter.overflowButton = new View(activity);
        presenter.menuView = new View(activity);
        boolean[] closed = {false};
        // The menu's close(all) flips closed[0], which is the signal that dismissing the overflow
        // popup closed the whole menu.
        presenter.menu = all -> closed[0] = true;
        View itemView = new View(activity);
        // With item flag 0x20 the popup anchors on the tapped item view, while with flag 0 it
        // falls back to the presenter's overflowButton.
        Submenu ownAnchor = new Submenu(new Submenu.MenuItem(0x20)) {
            public void close(boolean all) {
            }
        };
        assertSame(itemView, new OverflowMenuPopup(presenter, activity, ownAnchor, itemView).anchorView);
        Submenu plain = new Submenu(new Submenu.MenuItem(0)) {
            public void close(boolean all) {
            }
        };
        OverflowMenuPopup sub = new OverflowMenuPopup(presenter, activity, plain, itemView);
        assertSame(presenter.overflowButton, sub.anchorView);
        // Dismissing the popup held as submenuPopup clears that field and resets openSubmenuId
        // from 4 to 0.
        presenter.submenuPopup = sub;
        presenter.openSubmenuId = 4;
        sub.handleDismiss();
        assertNull(presenter.submenuPopup);
        assertEquals(0, presenter.openSubmenuId);

        OverflowMenuPopup overflow = new OverflowMenuPopup(presenter, activity, presenter.menu, presenter.overflowButton);
        assertEquals(8388613, overflow.gravity);
        presenter.overflowPopup = overflow;
        // Dismissing the popup held as overflowPopup closes the whole menu and clears that field.
        overflow.handleDismiss();
        assertTrue(closed[0]);
        assertNull(presenter.overflowPopup);
    }
}
