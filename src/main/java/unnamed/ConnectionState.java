/*
 * One final lock per state, so every synchronized block on that state uses the same monitor.
 */
package unnamed;

/** A connection's state, guarded by its lock. */
public class ConnectionState {
    public final Object lock = new Object();
}
