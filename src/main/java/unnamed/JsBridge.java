/*
 * Lets scripts reach Java through handlers registered under a name.
 */
package unnamed;

/** A JavaScript engine's bridge: named handlers scripts can call. */
public interface JsBridge {
    void addHandler(String name, JsHandler handler);
}
