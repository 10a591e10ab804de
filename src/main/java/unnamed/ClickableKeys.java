/*
 * One static KeyList of five asset names, built once when the class loads.
 */
package unnamed;

/** The asset keys whose views take a click for the whole ad. */
public final class ClickableKeys {
    public static final KeyList KEYS = new KeyList("headline", "body", "call_to_action", "icon", "media");

    private ClickableKeys() {
    }
}
