package arrow.spaces.act;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import unnamed.AppConfig;
import unnamed.BindingInflater;
import unnamed.LinkSpan;
import unnamed.LongPressListener;
import unnamed.PolicyClickListener;
import unnamed.PolicyPagerAdapter;
import unnamed.Prefs;
import unnamed.PrivacyPolicyBinding;
import unnamed.SharedCallback;
import unnamed.WindowUtils;
import unnamed.a23;
import unnamed.b03;
import unnamed.ef3;
import unnamed.f62;
import unnamed.i;
import unnamed.ia0;
import unnamed.jz0;
import unnamed.m1;
import unnamed.mf2;
import unnamed.ms1;
import unnamed.pj0;
import unnamed.r23;
import unnamed.r50;
import unnamed.rn5;
import unnamed.rw;
import unnamed.s23;
import unnamed.sj0;
import unnamed.sv;
import unnamed.ve3;
import unnamed.y8;
import unnamed.ys2;

/**
 * Consent screen shown until the terms are accepted. Once they are, it forwards straight to
 * SPLActivity without building its views.
 */
public final class PrivacyPolicyActivity extends y8 {
    public static final int STABLE = 0;
    public final a23 bindingLazy;

    public PrivacyPolicyActivity() {
        BindingInflater inflater = new BindingInflater(9, this);
        bindingLazy = new a23(inflater);
    }

    public final PrivacyPolicyBinding getBinding() {
        return (PrivacyPolicyBinding) this.bindingLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WindowUtils.setupWindow(this);
        // finish() takes this screen off the back stack, so Back from SPLActivity does not return
        // here. The return skips all view setup for a screen that is closing.
        if (Prefs.getInstance().getBoolean("TERMS_ACCEPT", false)) {
            startActivity(new Intent(this, SPLActivity.class));
            finish();
            return;
        }
        setContentView(getBinding().root);
        // Swiping is turned off, so pages change only when a tab is selected.
        getBinding().viewPager.setUserInputEnabled(false);
        ViewPager2 viewPager2 = getBinding().viewPager;
        final PolicyPagerAdapter pagerAdapter = new PolicyPagerAdapter(this);
        viewPager2.setAdapter(pagerAdapter);
        // The order of this list fixes the tab order. The callback gets the list so it can label
        // each tab by its position.
        final List tabNames = sv.O(new String[]{"Privacy Policy", "Terms of Service"});
        final TabLayout tabLayout = getBinding().tabLayout;
        final ViewPager2 mediatorPager = getBinding().viewPager;
        rn5 mediator = new rn5(tabLayout, mediatorPager, new SharedCallback(22, tabNames));
        // Attach the tabs to the pager by hand
        if (!mediator.w) {
            // The adapter must already be on the pager (set just above). Without it, setup stops
            // at the "attached before ViewPager2 has an adapter" message and no panel, buttons or
            // links are set up.
            if ((mediator.A = mediatorPager.getAdapter()) != null) {
                // The flag is set before wiring, so a second attach on the same mediator goes to
                // the "already attached" branch.
                mediator.w = true;
                r23 pageCallback = new r23(tabLayout);
                ((ArrayList) mediatorPager.y.b).add(pageCallback);
                s23 tabListener = new s23(mediatorPager);
                ArrayList selectedListeners = tabLayout.k0;
                // Checked first so the same tab listener is never registered twice.
                if (!selectedListeners.contains(tabListener)) {
                    selectedListeners.add(tabListener);
                }
                jz0 adapterObserver = new jz0(2, mediator);
                ((mf2) mediator.A).a.registerObserver(adapterObserver);
                mediator.a();
                // Moves the tab indicator to the page that is already current before any page
                // change happens.
                tabLayout.h(mediatorPager.getCurrentItem(), 0.0F, true, true, true);
                View panel = getBinding().panel;
                a23 config = AppConfig.lazyConfig;
                // Panel background with rounded top corners
                pj0 topEdge = new pj0();
                pj0 rightEdge = new pj0();
                pj0 bottomEdge = new pj0();
                pj0 leftEdge = new pj0();
                rw bottomLeftCorner = ia0.g(0);
                i bottomLeftSize = new i(0.0F);
                rw bottomRightCorner = ia0.g(0);
                i bottomRightSize = new i(0.0F);
                rw topLeftCorner = ia0.g(0);
                // Only the two top corners get size 48. Both bottom corners keep size 0, so the
                // panel has rounded top corners only.
                i topLeftSize = new i(48.0F);
                rw topRightCorner = ia0.g(0);
                i topRightSize = new i(48.0F);
                ys2 shapeModel = new ys2(0);
                shapeModel.a = topLeftCorner;
                shapeModel.b = topRightCorner;
                shapeModel.c = bottomRightCorner;
                shapeModel.d = bottomLeftCorner;
                shapeModel.e = topLeftSize;
                shapeModel.f = topRightSize;
                shapeModel.g = bottomRightSize;
                shapeModel.h = bottomLeftSize;
                shapeModel.i = topEdge;
                shapeModel.j = rightEdge;
                shapeModel.k = bottomEdge;
                shapeModel.l = leftEdge;
                ms1 background = new ms1(shapeModel);
                float dimension = getResources().getDimension(com.vprivnet.qp.R.dimen.m3_sys_elevation_level2);
                sj0 overlayProvider = new sj0(this);
                Integer surfaceColor = r50.O(this, com.vprivnet.qp.R.attr.colorSurface);
                // If the colorSurface attribute comes back null, 0 is used as the base color.
                background.o(ColorStateList.valueOf(overlayProvider.a(surfaceColor != null ? surfaceColor.intValue() : 0, dimension)));
                panel.setBackground(background);
                ConstraintLayout constraintLayout = getBinding().root;
                SharedCallback insetsListener = new SharedCallback(23, this);
                WeakHashMap viewMap = ef3.a;
                ve3.c(constraintLayout, insetsListener);
                getBinding().primaryButton.setOnClickListener(new PolicyClickListener(this, 0));
                getBinding().secondaryButton.setOnClickListener(new PolicyClickListener(this, 1));
                TextView textView = getBinding().linksText;
                f62[] links = {new f62(getString(com.vprivnet.qp.R.string.privacyPolicy), new PolicyClickListener(this, 2)),
                        new f62(getString(com.vprivnet.qp.R.string.termOfService), new PolicyClickListener(this, 3))};
                SpannableString spannableString = new SpannableString(textView.getText());
                // Make each policy title inside the text clickable
                int searchFrom = -1;
                // The bound 2 must match the length of links.
                for (int index = 0; index < 2; index++) {
                    f62 link = links[index];
                    LinkSpan span = new LinkSpan(link);
                    String text = textView.getText().toString();
                    String title = (String) link.w;
                    int start = b03.h0(text, title, searchFrom + 1, false, 4);
                    // The span covers exactly the title: if start is 10 and the title has 14
                    // characters, it covers 10 to 24. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text
                    // inserted at either edge stays outside the link.
                    spannableString.setSpan(span, start, ((String) link.w).length() + start, 33);
                    searchFrom = start;
                }
                // Clickable spans get taps only with LinkMovementMethod set.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                // BufferType.SPANNABLE keeps the spans on the text that is shown.
                textView.setText(spannableString, TextView.BufferType.SPANNABLE);
                getBinding().titleView.setOnLongClickListener(new LongPressListener(this, 1));
                return;
            }
            m1.j("TabLayoutMediator attached before ViewPager2 has an adapter");
            return;
        }
        m1.j("TabLayoutMediator is already attached");
    }
}
