/*
 * Callback that receives the LoadError of each failed load.
 */
package unnamed;

/** Told when a load fails. */
public interface LoadErrorListener {
    void onLoadError(LoadError error);
}
