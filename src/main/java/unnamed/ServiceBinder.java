/*
 * A coroutine state machine for a suspend call that waits for a connection's binder. On the first
 * call (label 0) it stores the connection, sets label 1 and calls awaitBinder, returning the
 * suspension marker if that call suspends. When resumed, it rethrows any failure and returns the
 * binder it was given.
 */
package unnamed;

import android.os.IBinder;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** The suspend call `bind`: waits for the connection's binder and returns it. */
public final class ServiceBinder {
    private ServiceBinder() {
    }

    public static Object bind(BinderServiceConnection connection, IBinder binder, Continuation<Object> continuation) {
        BinderCallContinuation state;
        // A resumed call reuses its own continuation, which it recognises by the sign bit set on
        // label; clearing that bit restores the real label before the branch below.
        if (continuation instanceof BinderCallContinuation && (((BinderCallContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (BinderCallContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new BinderCallContinuation(continuation);
        }
        Object result = state.result;
        if (state.label == 0) {
            state.serviceConnection = connection;
            state.label = 1;
            result = connection.awaitBinder(state);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        } else {
            // On resumption the stored result may be a failure, and this rethrows it before the
            // IBinder cast.
            ResultKt.throwOnFailure(result);
        }
        state.binder = (IBinder) result;
        return state.binder;
    }
}
