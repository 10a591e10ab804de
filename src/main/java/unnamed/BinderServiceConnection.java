/*
 * A suspending call as Java sees it: the result is either the binder or the coroutine-suspended
 * marker.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** A service connection, handed in by the caller, that suspends until its binder arrives. */
public interface BinderServiceConnection {
    Object awaitBinder(Continuation<Object> continuation);
}
