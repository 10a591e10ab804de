/*
 * Returns a SearchResult whose type tells whether the time was found or lies outside what the
 * input holds.
 */
package unnamed;

/** Finds the stream position of a time within what the input holds. */
public interface TimestampSearcher {
    SearchResult seekPosition(PositionInput input, long timeUs);
}
