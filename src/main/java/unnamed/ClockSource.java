/*
 * A single getter that returns a TimeSource; the implementer decides which clock.
 */
package unnamed;

/** Gives a clock. */
public interface ClockSource {
    TimeSource clock();
}
