/*
 * An engine held by its owner, who must call release when done.
 */
package unnamed;

/** A JavaScript engine held until released. */
public interface JsEngineHandle {
    void release();
}
