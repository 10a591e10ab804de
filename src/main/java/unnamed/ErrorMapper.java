/*
 * IllegalArgumentException and its subclasses map to ("Invalid request", 3); every other
 * throwable, null included, maps to ("Internal error", 8).
 */
package unnamed;

/** Maps a failure to the status sent to the client. */
public final class ErrorMapper {
    private ErrorMapper() {
    }

    public static ErrorStatus toStatus(Throwable error) {
        if (error instanceof IllegalArgumentException) return new ErrorStatus("Invalid request", 3);
        return new ErrorStatus("Internal error", 8);
    }
}
