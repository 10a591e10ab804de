/*
 * An abstract base with a destroy hook that does nothing unless a subclass overrides it.
 */
package unnamed;

/** An action bar the compat delegate holds. */
public abstract class CompatActionBar {
    public void onDestroy() {
    }
}
