/*
 * Holds one process-wide timer as state flows that a timer job writes and observers collect.
 * CountdownTask keeps timerMillis at timerSeconds times 1000.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow

/** The connection timer: its job, the seconds it shows, and whether it ran out. */
object ConnectionTimer {
    @JvmField
    var timerJob: Job? = null
    val timerSeconds = MutableStateFlow(0L)
    val timerMillis = MutableStateFlow(0L)
    val timerFinished = MutableStateFlow(false)
    /**
     * Built on first access; the SupervisorJob keeps one failed child from cancelling its
     * siblings.
     */
    val scope = lazy { CoroutineScope(SupervisorJob() + Dispatchers.Default) }
}

/**
 * Lets callers reach the same singleton as TimerState.
 */
typealias TimerState = ConnectionTimer
