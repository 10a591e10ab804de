/*
 * Makes Guava AbstractFuture's protected completion methods public so that outside code can
 * complete the future. Only the first successful completion counts, and later calls return false.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

/** A future completed by a call to set, setException or setFuture, on Guava's AbstractFuture. */
public class SettableResult extends AbstractFuture<Object> implements ChainableFuture, PendingResult {
    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable error) {
        return super.setException(error);
    }

    @Override
    public boolean setFuture(ListenableFuture<?> future) {
        return super.setFuture(future);
    }
}
