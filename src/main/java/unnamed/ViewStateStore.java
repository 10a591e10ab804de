package unnamed;

import android.view.View;

import java.util.WeakHashMap;

/** State kept per view, dropped with the view. */
public final class ViewStateStore {
    public static final WeakHashMap<View, Object> views = new WeakHashMap<>();

    private ViewStateStore() {
    }
}
