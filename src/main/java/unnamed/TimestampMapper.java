/*
 * Single-method converter from a raw timestamp to microseconds.
 */
package unnamed;

/** Maps a stream timestamp (90 kHz) to microseconds of the stream's timeline. */
public interface TimestampMapper {
    long toUs(long timestamp);
}
