/*
 * Requests ads for one unit and reports the outcome as a RequestStatus.
 */
package unnamed;

/** Requests ads for a unit. */
public interface AdRequester {
    RequestStatus requestAds(String unit);
}
