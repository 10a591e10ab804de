/*
 * Base for WorkDispatcher implementations; it holds one TaskExecutor, fixed at construction.
 */
package unnamed;

/** Holds the executor work runs on. */
public abstract class ExecutorHolder implements WorkDispatcher {
    public final TaskExecutor executor;

    protected ExecutorHolder(TaskExecutor executor) {
        this.executor = executor;
    }
}
