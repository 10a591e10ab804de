/*
 * Holds a source and a payload of any type; neither is checked, so either may be null.
 */
package unnamed;

/** An event: its source and payload. */
public class EventRecord {
    public final Object source;
    public final Object payload;

    public EventRecord(Object source, Object payload) {
        this.source = source;
        this.payload = payload;
    }
}
