/*
 * Accepts a Runnable to run; the implementation decides when and on which thread.
 */
package unnamed;

/** Runs tasks. */
public interface TaskExecutor {
    void execute(Runnable task);
}
