/*
 * Holds one mutable action field, null until a caller assigns it.
 */
package unnamed;

/** What ActionClickListener's other kinds are handed: a holder of the action to run. */
public abstract class PopupHolder {
    public PopupAction action;
}
