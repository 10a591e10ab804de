/*
 * Adds submit to Executor, so a task's result or its exception comes back as a ChainableFuture.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Runs the ad code's tasks; submit gives their future. */
public interface AdExecutor extends Executor {
    ChainableFuture submit(Callable<Object> task);
}
