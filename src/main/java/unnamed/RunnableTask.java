/*
 * Declares one no-argument method, runTask, that the owner calls to do the work.
 */
package unnamed;

/** A task run by its owner. */
public interface RunnableTask {
    void runTask();
}
