/*
 * A mutable data holder on top of InAppMessage; its fields are public and stay null until they are
 * filled.
 */
package unnamed;

/**
 * A card message: its title, body, background colour, primary and secondary actions, and
 * portrait and landscape images.
 */
public class CardMessage extends InAppMessage {
    public CardText title;
    public CardText body;
    public String backgroundHexColor;
    public ButtonAction primaryAction;
    public ButtonAction secondaryAction;
    public Object portraitImageData;
    public Object landscapeImageData;
}
