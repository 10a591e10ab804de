/*
 * Static domain settings: source is volatile, so a value set on one thread is seen by readers on
 * other threads.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/** Where the app's backend domains come from, and the scope its domain requests run in. */
public final class DomainConfig {
    /** A CoroutineScope on the IO dispatcher, made on first use. */
    public static final LazyValue launchScope = new LazyValue(() -> CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
    /** The source of the domains in use, such as "local". */
    public static volatile String source;

    private DomainConfig() {
    }

    /**
     * Nothing is checked: any string, null included, replaces the current source.
     */
    public static void setSource(String source) {
        DomainConfig.source = source;
    }
}
