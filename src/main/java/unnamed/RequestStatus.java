/*
 * The two outcomes a request can have, success or failure, with no other state.
 */
package unnamed;

public enum RequestStatus {
    SUCCESS,
    FAILURE
}
