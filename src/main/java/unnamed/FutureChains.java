/*
 * Wraps Guava's transformAsync and catching so their results come back as ChainableFuture. Each
 * Guava future is handed to a new SettableResult through setFuture, and that result then completes
 * as the Guava future does. The step or fallback runs on the executor given.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.function.Function;

/** Chains futures through Guava's Futures: a step after success, a fallback after failure. */
public final class FutureChains {
    private FutureChains() {
    }

    /** The future the step makes from the input's value; the input's failure passes on. */
    public static ChainableFuture transformAsync(ChainableFuture input, Function<Object, ChainableFuture> step,
            Executor executor) {
        return wrap(Futures.transformAsync(input, step::apply, executor));
    }

    /** The input's value, or the fallback's value for a failure of the given type. */
    public static <X extends Throwable> ChainableFuture catching(ChainableFuture input, Class<X> type,
            Function<? super X, Object> fallback, Executor executor) {
        return wrap(Futures.catching(input, type, fallback::apply, executor));
    }

    /**
     * Every chain result passes through here, so callers always get a SettableResult that tracks
     * the Guava future instead of the Guava type itself.
     */
    private static ChainableFuture wrap(ListenableFuture<?> future) {
        SettableResult out = new SettableResult();
        out.setFuture(future);
        return out;
    }
}
