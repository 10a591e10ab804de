/*
 * A message and code pair that ErrorMapper returns, e.g. ("Internal error", 8).
 */
package unnamed;

/** A failure's status: its message and code. */
public final class ErrorStatus {
    public final String message;
    public final int code;

    public ErrorStatus(String message, int code) {
        this.message = message;
        this.code = code;
    }
}
