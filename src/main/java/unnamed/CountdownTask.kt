/*
 * Runs as a coroutine body that steps the shared TimerState flows once per second and sets
 * timerFinished when the loop ends.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Moves the timer one second at a time, down to 0 or up to the total, then marks it finished. */
class CountdownTask(
    val countDown: Boolean,
    val totalSeconds: Long,
    val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The bound is checked before any delay, so seconds already at 0 (down) or at totalSeconds
        // (up) finish at once; counting down from 3 gives 2, 1, 0 over three seconds.
        while (if (countDown) TimerState.timerSeconds.value > 0 else TimerState.timerSeconds.value < totalSeconds) {
            // A cancelled delay throws here, so a cancelled countdown never reaches timerFinished.
            delay(1000L)
            val next = TimerState.timerSeconds.value + if (countDown) -1 else 1
            TimerState.timerSeconds.value = next
            // Example: 59 seconds gives 59000 millis.
            TimerState.timerMillis.value = next * 1000L
        }
        TimerState.timerFinished.value = true
    }
}
