package unnamed;

import android.view.ViewTreeObserver;

/** Lays out an in-app message's root once its window is measured. */
public interface CardLayoutHolder extends ViewTreeObserver.OnGlobalLayoutListener {
}
