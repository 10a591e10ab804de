/*
 * Names the two strategies only; the enum itself computes no delay.
 */
package unnamed;

/** How the delay before a retry grows with each attempt. */
public enum BackoffKind {
    EXPONENTIAL,
    LINEAR
}
