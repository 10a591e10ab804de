/*
 * Returns the current time as a long through its single now method.
 */
package unnamed;

/** A clock. */
public interface TimeSource {
    long now();
}
