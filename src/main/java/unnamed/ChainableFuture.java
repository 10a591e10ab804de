package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A future that runs listeners when done. */
public interface ChainableFuture extends Future<Object> {
    void addListener(Runnable listener, Executor executor);
}
