/*
 * Holds the consent screen's views in final fields, filled once through the constructor.
 * PolicyClickListener uses tabLayout to switch pages when a link is clicked.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** Views of the consent screen (layout activity_privacy_policy). */
public final class PrivacyPolicyBinding {
    public final ConstraintLayout root;
    public final ViewPager2 viewPager;
    /**
     * Its tab at index kind minus 2 is the one PolicyClickListener selects for link clicks.
     */
    public final TabLayout tabLayout;
    public final View panel;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final TextView linksText;
    public final TextView titleView;

    /**
     * Arguments must follow the field order: root, pager, tabs, panel, the two buttons, the links
     * text, then the title. The two Buttons share a type, as do the two TextViews, so a swapped
     * pair still compiles.
     */
    public PrivacyPolicyBinding(ConstraintLayout root, ViewPager2 viewPager, TabLayout tabLayout, View panel,
            Button primaryButton, Button secondaryButton, TextView linksText, TextView titleView) {
        this.root = root;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.panel = panel;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.linksText = linksText;
        this.titleView = titleView;
    }
}
