/*
 * A single-method interface whose create takes no arguments and returns an Object.
 */
package unnamed;

/** Creates a value. */
public interface ValueProvider {
    Object create();
}
