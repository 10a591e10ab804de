/*
 * Coroutine body that collects one timer flow for the main screen until the flow ends or the
 * coroutine is cancelled. Any kind other than 1 takes the finished path.
 */
package unnamed

import arrow.spaces.act.MainActivity
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Kind 1 shows the timer's seconds as HH:MM:SS; kind 2 hands a finished timer to MainActivityCallback kind 0. */
class MainActivityCollector(
    val activity: MainActivity,
    val continuation: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 1) {
            // Formats seconds as hours, minutes and seconds. For example, 3725 gives 3725 / 3600 =
            // 1, 3725 / 60 % 60 = 2 and 3725 % 60 = 5, shown as 01:02:05. Locale.US keeps the
            // digits ASCII.
            TimerState.timerSeconds.collect { seconds ->
                activity.binding.timerText.text =
                    String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
            }
        } else {
            // Only a true value acts; false emissions are skipped.
            TimerState.timerFinished.collect { finished ->
                if (finished) MainActivityCallback(activity, 0).invoke(null)
            }
        }
    }
}
