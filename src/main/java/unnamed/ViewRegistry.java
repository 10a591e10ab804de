package unnamed;

import android.view.View;

import java.util.WeakHashMap;

/** Views the insets code has seen, held weakly. */
public final class ViewRegistry {
    public static final WeakHashMap<View, Object> views = new WeakHashMap<>();

    private ViewRegistry() {
    }
}
