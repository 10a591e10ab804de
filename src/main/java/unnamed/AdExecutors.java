/*
 * Adapts any Executor into an AdExecutor. execute passes tasks straight through, and submit wraps
 * a task so that its result or thrown error settles a SettableResult, which is returned at once.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The ad code's executors. */
public final class AdExecutors {
    /**
     * A cached pool, so each background task gets an idle or new thread rather than waiting in a
     * queue.
     */
    public static final AdExecutor BACKGROUND = of(Executors.newCachedThreadPool());

    private AdExecutors() {
    }

    public static AdExecutor of(Executor executor) {
        return new AdExecutor() {
            @Override
            public void execute(Runnable task) {
                executor.execute(task);
            }

            @Override
            public ChainableFuture submit(Callable<Object> task) {
                SettableResult result = new SettableResult();
                executor.execute(() -> {
                    try {
                        result.set(task.call());
                    } catch (Throwable e) {
                        result.setException(e);
                    }
                });
                return result;
            }
        };
    }
}
