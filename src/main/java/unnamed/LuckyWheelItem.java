/*
 * Mutable wheel segment: its label text and its colour as an int.
 */
package unnamed;

/** One segment of the lucky wheel: its text and its colour. */
public final class LuckyWheelItem {
    public String text;
    public int color;
}
