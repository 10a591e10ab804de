/*
 * An action with no arguments and no result, kept in PopupHolder.action and run through invoke.
 */
package unnamed;

/** An action a PopupHolder runs. */
public interface PopupAction {
    void invoke();
}
