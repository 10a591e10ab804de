/*
 * Coroutine frame for ServiceBinder.bind: serviceConnection and binder keep their values across
 * suspension, and invokeSuspend stores the result, then calls bind again with this frame.
 */
package unnamed;

import android.os.IBinder;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BinderCallContinuation extends ContinuationImpl {
    public BinderServiceConnection serviceConnection;
    public IBinder binder;
    public Object result;
    public int label;

    public BinderCallContinuation(Continuation<Object> continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        return ServiceBinder.bind(null, null, this);
    }
}
