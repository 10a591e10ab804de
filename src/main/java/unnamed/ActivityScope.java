package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** A scope an activity owns. */
public interface ActivityScope extends CoroutineScope {
}
