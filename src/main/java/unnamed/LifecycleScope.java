package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** A scope cancelled when its lifecycle is destroyed. */
public interface LifecycleScope extends CoroutineScope {
}
