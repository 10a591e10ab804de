/*
 * Suspending loop that ends once the screen has been garbage-collected. It reads the weak
 * reference again on every pass, so it never keeps the screen alive.
 */
package unnamed

import arrow.spaces.act.ConnectionReportActivity
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay

/**
 * The connection report screen's loops, holding the screen only weakly. Kind 0 shows the minutes
 * left on the connection each second; kind 1 moves between the screen's states every ten seconds.
 */
suspend fun StateLoop(ref: WeakReference<ConnectionReportActivity>, kind: Int) {
    while (true) {
        val activity = ref.get() ?: return
        if (kind == 0) {
            val end = Prefs.get().lastConnectionTime + AppUtils.getMinutes() * 60000L
            // Remaining minutes are rounded down and never go below zero, so 150,000 ms left
            // prints 2.
            activity.binding.countText.text = maxOf(0L, (end - System.currentTimeMillis()) / 60000L).toString()
            delay(1000L)
        } else {
            delay(10000L)
            (ref.get() ?: return).transitionToState()
        }
    }
}
