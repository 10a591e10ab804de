/*
 * Shows the privacy policy and terms of service in a two-tab pager, with two buttons, inline links
 * and a long-press on the title, unless the "TERMS_ACCEPT" preference is already true. In that
 * case it opens SPLActivity and finishes without building any views. All setup happens in
 * onCreate, in a fixed order: the layout is set, the pager gets its adapter, the tab mediator
 * attaches, and then the panel background, insets listener, click listeners and clickable spans
 * are wired up. The binding is created lazily on the first getBinding call.
 */
package arrow.spaces.act;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;

import unnamed.AppConfig;
import unnamed.BindingInflater;
import unnamed.ColorAttrs;
import unnamed.ElevationOverlay;
import unnamed.LazyValue;
import unnamed.LinkSpan;
import unnamed.LongPressListener;
import unnamed.PolicyClickListener;
import unnamed.PolicyPagerAdapter;
import unnamed.Prefs;
import unnamed.PrivacyPolicyBinding;
import unnamed.SharedCallback;
import unnamed.WindowUtils;

public final class PrivacyPolicyActivity extends AppCompatActivity {
    public static final int STABLE = 0;
    /**
     * Wraps the inflater passed in the constructor; getBinding casts whatever getValue returns, so
     * the inflater must produce a PrivacyPolicyBinding.
     */
    public final LazyValue bindingLazy;

    public PrivacyPolicyActivity() {
        BindingInflater inflater = new BindingInflater(9, this);
        bindingLazy = new LazyValue(inflater);
    }

    public final PrivacyPolicyBinding getBinding() {
        return (PrivacyPolicyBinding) this.bindingLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WindowUtils.setupWindow(this);
        // Checked before setContentView so an accepted user never inflates this layout; the return
        // keeps setup from running on an activity that is already finishing.
        if (Prefs.getInstance().getBoolean("TERMS_ACCEPT", false)) {
            startActivity(new Intent(this, SPLActivity.class));
            finish();
            return;
        }
        setContentView(getBinding().root);
        // Only swipes are blocked: the mediator's tab clicks still change the page through
        // setCurrentItem.
        getBinding().viewPager.setUserInputEnabled(false);
        ViewPager2 viewPager2 = getBinding().viewPager;
        final PolicyPagerAdapter pagerAdapter = new PolicyPagerAdapter(this);
        viewPager2.setAdapter(pagerAdapter);
        // The mediator calls its configuration callback once per adapter page, by position, so
        // this order (index 0 then 1) has to match the adapter's page order.
        final List tabNames = Arrays.asList(new String[]{"Privacy Policy", "Terms of Service"});
        final TabLayout tabLayout = getBinding().tabLayout;
        final ViewPager2 mediatorPager = getBinding().viewPager;
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, mediatorPager, new SharedCallback(22, tabNames));
        // Attach the tabs to the pager through the mediator
        if (!mediator.isAttached()) {
            // The adapter is set just above, so this branch is taken on a normal run; the two
            // throws at the end are reached only if the mediator was already attached or the pager
            // had no adapter.
            if (mediatorPager.getAdapter() != null) {
                // The flag is set before wiring, so a second attach on the same mediator goes to
                // the "already attached" branch.
                // Checked first so the same tab listener is never registered twice.
                // Moves the tab indicator to the page that is already current before any page
                // change happens.
                mediator.attach();
                View panel = getBinding().panel;
                LazyValue config = AppConfig.lazyConfig;
                // Panel background with rounded top corners
                EdgeTreatment topEdge = new EdgeTreatment();
                EdgeTreatment rightEdge = new EdgeTreatment();
                EdgeTreatment bottomEdge = new EdgeTreatment();
                EdgeTreatment leftEdge = new EdgeTreatment();
                CornerTreatment bottomLeftCorner = new RoundedCornerTreatment();
                AbsoluteCornerSize bottomLeftSize = new AbsoluteCornerSize(0.0F);
                CornerTreatment bottomRightCorner = new RoundedCornerTreatment();
                AbsoluteCornerSize bottomRightSize = new AbsoluteCornerSize(0.0F);
                CornerTreatment topLeftCorner = new RoundedCornerTreatment();
                // Absolute sizes are in pixels: only the two top corners are rounded, with a 48 px
                // radius, while the zero-sized bottom corners stay square.
                AbsoluteCornerSize topLeftSize = new AbsoluteCornerSize(48.0F);
                CornerTreatment topRightCorner = new RoundedCornerTreatment();
                AbsoluteCornerSize topRightSize = new AbsoluteCornerSize(48.0F);
                ShapeAppearanceModel.Builder shapeModel = ShapeAppearanceModel.builder();
                shapeModel.setTopLeftCorner(topLeftCorner);
                shapeModel.setTopRightCorner(topRightCorner);
                shapeModel.setBottomRightCorner(bottomRightCorner);
                shapeModel.setBottomLeftCorner(bottomLeftCorner);
                shapeModel.setTopLeftCornerSize(topLeftSize);
                shapeModel.setTopRightCornerSize(topRightSize);
                shapeModel.setBottomRightCornerSize(bottomRightSize);
                shapeModel.setBottomLeftCornerSize(bottomLeftSize);
                shapeModel.setTopEdge(topEdge);
                shapeModel.setRightEdge(rightEdge);
                shapeModel.setBottomEdge(bottomEdge);
                shapeModel.setLeftEdge(leftEdge);
                MaterialShapeDrawable background = new MaterialShapeDrawable(shapeModel.build());
                // The surface color (or 0 when the attribute does not resolve) and this level-2
                // elevation go to the overlay provider, and its result becomes the panel's single
                // fill color.
                float dimension = getResources().getDimension(com.vprivnet.qp.R.dimen.m3_sys_elevation_level2);
                ElevationOverlay overlayProvider = new ElevationOverlay(this);
                Integer surfaceColor = ColorAttrs.resolveColor(this, com.vprivnet.qp.R.attr.colorSurface);
                background.setFillColor(ColorStateList.valueOf(overlayProvider.overlayColor(surfaceColor != null ? surfaceColor.intValue() : 0, dimension)));
                panel.setBackground(background);
                ConstraintLayout constraintLayout = getBinding().root;
                SharedCallback insetsListener = new SharedCallback(23, this);
                ViewCompat.setOnApplyWindowInsetsListener(constraintLayout, insetsListener);
                getBinding().primaryButton.setOnClickListener(new PolicyClickListener(this, 0));
                getBinding().secondaryButton.setOnClickListener(new PolicyClickListener(this, 1));
                TextView textView = getBinding().linksText;
                // Each pair holds a title from resources and the listener its span will run; each
                // title must occur in the linksText text for its span to land on it.
                Pair[] links = {new Pair(getString(com.vprivnet.qp.R.string.privacyPolicy), new PolicyClickListener(this, 2)),
                        new Pair(getString(com.vprivnet.qp.R.string.termOfService), new PolicyClickListener(this, 3))};
                SpannableString spannableString = new SpannableString(textView.getText());
                // Make each policy title inside the text clickable
                int searchFrom = -1;
                for (int index = 0; index < 2; index++) {
                    Pair link = links[index];
                    LinkSpan span = new LinkSpan(link);
                    String text = textView.getText().toString();
                    String title = (String) link.getFirst();
                    int start = text.indexOf(title, searchFrom + 1);
                    // The span covers exactly the title's characters; 33 is
                    // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge would not
                    // extend the link.
                    spannableString.setSpan(span, start, ((String) link.getFirst()).length() + start, 33);
                    searchFrom = start;
                }
                // Without LinkMovementMethod, taps on the TextView never reach the clickable
                // spans.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setText(spannableString, TextView.BufferType.SPANNABLE);
                getBinding().titleView.setOnLongClickListener(new LongPressListener(this, 1));
                return;
            }
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        throw new IllegalStateException("TabLayoutMediator is already attached");
    }
}
