/*
 * Serves as both a tab configuration strategy and an insets listener, with target as the shared
 * input. As a tab strategy it reads target as a list of labels. As an insets listener it pads the
 * view. The role an instance plays depends on where it is registered.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

/**
 * Callbacks of the consent screen; kind selects which. 22: labels each tab with its name from the
 * list it holds. 23: keeps the screen's root clear of the system bars.
 */
public final class SharedCallback implements TabLayoutMediator.TabConfigurationStrategy, OnApplyWindowInsetsListener {
    public final int kind;
    public final Object target;

    public SharedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // target must be a List of CharSequences with one entry per tab position; otherwise the
        // cast or the get throws.
        tab.setText((CharSequence) ((List) target).get(position));
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // This replaces the view's padding rather than adding to it, and returns the insets
        // unconsumed so that child views still receive them.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
