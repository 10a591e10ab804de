/*
 * Checked exception carrying only a message, thrown when engine setup fails.
 */
package unnamed;

/** The JavaScript engine could not be had. */
public class JsEngineException extends Exception {
    public JsEngineException(String message) {
        super(message);
    }
}
