/*
 * Carries the failure text that onAdFailed hands to listeners.
 */
package unnamed;

/** Why an ad did not load or show. */
public final class AdFailure {
    public final String message;

    public AdFailure(String message) {
        this.message = message;
    }
}
