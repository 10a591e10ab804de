/*
 * Replays the logger's existing lines into the panel, then registers a listener that launches a
 * show for each new line in the same scope. It then waits until cancelled.
 */
package unnamed

import android.graphics.Color
import android.text.SpannableString
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import java.util.function.Consumer
import kotlin.coroutines.Continuation

/** Kind 1: shows the app's log lines in the floating panel as they are logged, until the view goes. */
class FloatingPanelTask(
    val fragment: FloatingPanelFragment,
    completion: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AppLog.LOGGER.lines().forEach { show(it) }
        // Each new line gets its own coroutine in the task's scope, rather than being shown inside
        // the logger's call.
        val listener = Consumer<String> { line -> scope.launch { show(line) } }
        AppLog.LOGGER.addListener(listener)
        try {
            awaitCancellation()
        } finally {
            // Runs on cancellation, so after the task ends the logger no longer holds the
            // listener.
            AppLog.LOGGER.removeListener(listener)
        }
    }

    /** Appends a line with its time stamp coloured and bold, and scrolls to it. */
    private fun show(line: String) {
        // A null binding, e.g. once the view is gone, drops the line.
        val binding = fragment.binding ?: return
        val text = SpannableString(line + "\n")
        // Colours the text up to the first space; with no space, indexOf gives -1, which is
        // clamped to 0, so nothing is coloured. Example: "12:01 connected" colours "12:01".
        FloatingPanelFragment.applyColorAndBold(text, 0, maxOf(line.indexOf(' '), 0), Color.rgb(0x4C, 0xAF, 0x50))
        binding.bodyText.append(text)
        // Posted, so the scroll runs after the appended text is laid out.
        binding.logScroll.post { binding.logScroll.fullScroll(View.FOCUS_DOWN) }
    }
}
