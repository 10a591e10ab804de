/*
 * Receives the backend's response text once for each successful request.
 */
package unnamed;

/** Takes the backend's answer to the device info that DeviceInfoTask sends. */
public interface DomainScope {
    void onAnswer(String answer);
}
