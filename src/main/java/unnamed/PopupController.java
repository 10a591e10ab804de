/*
 * Lets a caller attach the PopupCallback that hears when the popup's menu closes.
 */
package unnamed;

/** A shown menu popup. */
public interface PopupController {
    void setCallback(PopupCallback callback);
}
