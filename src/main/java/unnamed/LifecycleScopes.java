/*
 * Wraps an owner's lifecycleScope as a LifecycleScope by handing on its coroutine context, so
 * coroutines started there are cancelled with the owner's lifecycle.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.CoroutineScope;

/** The lifecycle scope of an owner (AndroidX lifecycleScope). */
public final class LifecycleScopes {
    private LifecycleScopes() {
    }

    public static LifecycleScope of(LifecycleOwner owner) {
        CoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(owner);
        // The method reference implements the interface's one method. Each call makes a new
        // wrapper over the same context.
        return scope::getCoroutineContext;
    }
}
