/*
 * Offers one operation: failing the pending result with an error, which returns a boolean.
 */
package unnamed;

/** A result still to come: it can be failed. */
public interface PendingResult {
    boolean setException(Throwable error);
}
