/*
 * Searches each direct child's subtree in index order and returns the first match.
 * findChildViewById is only another name for findView.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Finds a view by id among a root's children (the root itself is not matched). */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findView(View rootView, int id) {
        // A non-ViewGroup root returns null, even when the root itself has the id.
        if (!(rootView instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            // findViewById checks the child and its descendants, so an earlier child's deep match
            // beats a later child's own id.
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) return found;
        }
        return null;
    }

    public static View findChildViewById(View rootView, int id) {
        return findView(rootView, id);
    }
}
