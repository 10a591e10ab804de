package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.function.Function;

/** Chains futures: a step after success, a fallback after failure. */
public final class FutureChains {
    private FutureChains() {
    }

    /** The future the step makes from the input's value; the input's failure passes on. */
    public static ChainableFuture transformAsync(ChainableFuture input, Function<Object, ChainableFuture> step,
            Executor executor) {
        SettableResult out = new SettableResult();
        input.addListener(() -> {
            try {
                ChainableFuture next = step.apply(input.get());
                next.addListener(() -> copy(next, out), Runnable::run);
            } catch (Throwable e) {
                out.setException(cause(e));
            }
        }, executor);
        return out;
    }

    /** The input's value, or the fallback's value for a failure of the given type. */
    public static ChainableFuture catching(ChainableFuture input, Class<? extends Throwable> type,
            Function<Throwable, Object> fallback, Executor executor) {
        SettableResult out = new SettableResult();
        input.addListener(() -> {
            try {
                out.set(input.get());
            } catch (Throwable e) {
                Throwable cause = cause(e);
                if (!type.isInstance(cause)) {
                    out.setException(cause);
                    return;
                }
                try {
                    out.set(fallback.apply(cause));
                } catch (Throwable e2) {
                    out.setException(e2);
                }
            }
        }, executor);
        return out;
    }

    private static void copy(ChainableFuture from, SettableResult to) {
        try {
            to.set(from.get());
        } catch (Throwable e) {
            to.setException(cause(e));
        }
    }

    private static Throwable cause(Throwable e) {
        return e instanceof ExecutionException && e.getCause() != null ? e.getCause() : e;
    }
}
