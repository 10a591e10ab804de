package unnamed;

/** What the ad server answered to a request. */
public interface AdResponse {
}
