/*
 * Two read-only limits; the interface fixes no unit.
 */
package unnamed;

/** The size limits of an in-app message's image, handed in by the caller. */
public interface CardViewConfig {
    int getMaxHeight();

    int getMaxWidth();
}
