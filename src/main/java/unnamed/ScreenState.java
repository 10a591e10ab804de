/*
 * Enum constants that the screen's state switching moves between; their ordinals follow
 * declaration order.
 */
package unnamed;

/** What the connection report screen shows under its status: a banner, the lucky wheel, or the rating card. */
public enum ScreenState {
    AD,
    LUCKY_WHEEL,
    RATING
}
