package unnamed;

import java.util.WeakHashMap;

/** The per-view map AndroidX's ViewCompat keeps; the screens read it before setting an insets listener. */
public final class ef3 {
    public static final WeakHashMap a = new WeakHashMap();

    private ef3() {
    }
}
