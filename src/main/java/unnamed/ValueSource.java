/*
 * A supplier-style interface whose get may throw any checked Exception back to its caller.
 */
package unnamed;

/** Gives a value; may throw. */
public interface ValueSource {
    Object get() throws Exception;
}
