/*
 * A static pass-through: findChildViewById hands rootView and id to ViewFinder.findView unchanged,
 * so the root is skipped here too.
 */
package unnamed;

import android.view.View;

/** The bindings' child-view lookup: ViewFinder under the name the main screen's factory uses. */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static View findChildViewById(View rootView, int id) {
        return ViewFinder.findView(rootView, id);
    }
}
