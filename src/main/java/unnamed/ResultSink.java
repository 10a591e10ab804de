/*
 * Single-method consumer that receives a result value as a plain Object.
 */
package unnamed;

/** Takes a result. */
public interface ResultSink {
    void accept(Object result);
}
