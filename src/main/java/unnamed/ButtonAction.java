/*
 * Immutable; link is fixed at construction and may be null.
 */
package unnamed;

/** An action of a card message; link is its button's text, or null without a button. */
public final class ButtonAction {
    public final CardText link;

    public ButtonAction(CardText link) {
        this.link = link;
    }
}
