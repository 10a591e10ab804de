/*
 * An immutable pair of an int source and a long timestamp, both fixed by the constructor.
 */
package unnamed;

/** A trigger URI to register: its source and when it came. */
public class UriTrigger {
    public final int source;
    public final long timestamp;

    public UriTrigger(int source, long timestamp) {
        this.source = source;
        this.timestamp = timestamp;
    }
}
