/*
 * An immutable pair. bindButton passes textColor to Color.parseColor, so it must be a colour
 * string that parseColor accepts.
 */
package unnamed;

/** A text of a card message and its hex colour. */
public final class CardText {
    public final String text;
    public final String textColor;

    public CardText(String text, String textColor) {
        this.text = text;
        this.textColor = textColor;
    }
}
