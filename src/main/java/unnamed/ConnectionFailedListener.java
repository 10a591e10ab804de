/*
 * One method, which receives the ConnectionResult that gives the reason for the failure.
 */
package unnamed;

/** Told when a service connection fails. */
public interface ConnectionFailedListener {
    void failConnection(ConnectionResult reason);
}
