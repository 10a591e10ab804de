/*
 * One task type runs either as a suspend function taking a coroutine scope or as a plain Runnable.
 * Both entry points end in run(), which branches on kind.
 */
package unnamed

import arrow.spaces.act.MainActivity
import com.v2ray.ang.handler.V2RayServiceManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 0 (a coroutine): the timer ran out, so the VPN is stopped. Kinds 2 and 3 (posted after an
 * ad closed or failed): the server check and selection are tried again.
 */
class MainActivityTask(
    val activity: MainActivity,
    val continuation: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit, Runnable {
    /**
     * The Runnable form carries no continuation.
     */
    constructor(activity: MainActivity, kind: Int) : this(activity, null, kind)

    /**
     * Delegates to run(), so the coroutine path and the posted path do the same work.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }

    override fun run() {
        // Kind 0 stops the VPN service; every other kind, not only 2 and 3, reruns the server
        // check.
        if (kind == 0) {
            V2RayServiceManager.stopVService(activity)
        } else {
            activity.checkServerUpdateAndConnect()
        }
    }
}
