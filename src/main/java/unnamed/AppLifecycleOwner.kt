/*
 * Exposes the process lifecycle to Java as a static field, read when the object is first used.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

/** The app-wide lifecycle (the app in the foreground or not). */
object AppLifecycleOwner {
    @JvmField
    val registry: Lifecycle = ProcessLifecycleOwner.get().lifecycle
}
