/*
 * A single-method contract; cause carries the reason down to the cancelled work.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/** Work that can be cancelled. */
public interface CancellableJob {
    void cancel(CancellationException cause);
}
