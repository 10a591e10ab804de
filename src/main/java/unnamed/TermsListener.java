/*
 * Receives either success or the throwable that made the checks fail.
 */
package unnamed;

/** Told whether the terms checks passed. */
public interface TermsListener {
    void onSuccess();

    void onFailure(Throwable error);
}
