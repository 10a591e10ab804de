/*
 * Immutable outcome of a timestamp search. NONE is a shared instance with type -3, an unset time
 * and position -1.
 */
package unnamed;

/** Where a seek lands: type 0 found at position, -1 the time lies before, -2 after (time is the nearest seen). */
public final class SearchResult {
    public static final SearchResult NONE = new SearchResult(-3, -9223372036854775807L, -1);
    public final int type;
    public final long timeUs;
    public final long position;

    public SearchResult(int type, long timeUs, long position) {
        this.type = type;
        this.timeUs = timeUs;
        this.position = position;
    }
}
