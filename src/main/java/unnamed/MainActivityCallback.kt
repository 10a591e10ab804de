/*
 * Routes one callback interface to four behaviours of the main screen, chosen by the kind fixed at
 * construction. Kind 0 clears the waiting flags when the stop timer ends, 1 handles a back press,
 * 2 reacts to an integer result code, and any other kind reacts to a connected or disconnected
 * state. Every branch reads and writes flags on the shared activity, so the order in which
 * callbacks arrive decides what the screen shows. Each branch returns Unit.
 */
package unnamed

import android.content.Intent
import android.view.View
import android.widget.Toast

import androidx.drawerlayout.widget.DrawerLayout

import arrow.spaces.act.ConnectionReportActivity
import arrow.spaces.act.MainActivity

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.v2ray.ang.handler.MmkvManager
import com.v2ray.ang.handler.V2RayServiceManager
import com.vprivnet.qp.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivityCallback(
    val activity: MainActivity,
    val kind: Int
) : Callback {

    override fun invoke(result: Any?): Any? {
        // Any kind other than 0, 1 or 2 falls to the else branch, so every unknown kind is handled
        // as a connection-state callback.
        when (kind) {
            0 -> {
                // Stop timer finished: reset the waiting state once
                if (!activity.stopTimerFinished) {
                    // Setting the flag first makes later timer callbacks do nothing until the
                    // connected branch below clears it while starting a new timer.
                    activity.stopTimerFinished = true
                    activity.vpnRequested = false
                    activity.shouldRetry = false
                    Prefs.getInstance().putBoolean("IS_USER_STILL_WAIT_FOR_PINGS", false)
                    // The task is dispatched on the main dispatcher rather than run inline in this
                    // call.
                    CoroutineScope(Dispatchers.Main).launch(block = MainActivityTask(activity, null, 0))
                }
                return Unit
            }
            1 -> {
                // Back press: close the drawer, warn while the VPN is busy, else leave
                val drawer = activity.binding.drawerLayout.findViewById<View>(R.id.nav_view)
                // A missing nav view is handled like a closed drawer, so the press goes on to the
                // starting check.
                if (drawer == null || !activity.binding.drawerLayout.isDrawerOpen(drawer)) {
                    if (activity.starting) {
                        // The strings con and dis pick the connecting or disconnecting wording,
                        // and any other value, null included, picks the server-search wording.
                        val actionString = when (activity.lastServerName) {
                            "con" -> activity.getString(R.string.connecting_toast)
                            "dis" -> activity.getString(R.string.disconnecting_toast)
                            else -> activity.getString(R.string.wait_finding_dedicated_server)
                        }
                        val message =
                            activity.getString(R.string.please_wait_a_moment_the_vpn_is, actionString)
                        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                    } else {
                        // The activity finishes only when the drawer is closed and starting is
                        // false.
                        activity.finish()
                    }
                } else {
                    activity.binding.drawerLayout.closeDrawers()
                }

                return Unit
            }
            2 -> {
                // A null result skips the retry path, and a result that is not an Int makes this
                // cast throw.
                val code = result as Int?

                if (code != null && code == -1) {
                    activity.firstRun = false
                    // Example: with the counter at 0, the first four -1 codes raise it to 1, 2, 3
                    // and 4 and call checkForUpdates each time. The fifth sees 4, resets it to 0
                    // and shows the busy dialog.
                    if (activity.retryCount >= 4) {
                        activity.retryCount = 0

                        activity.updateConnectionUi()
                        MaterialAlertDialogBuilder(activity)
                            .setTitle(activity.getString(R.string.attention))
                            .setMessage(activity.getString(R.string.busy))
                            .setPositiveButton(activity.getString(R.string.ok), DialogClickListener(1))
                            .show()
                    } else {
                        activity.retryCount++
                        activity.checkForUpdates("sys")
                    }

                    return Unit
                }

                // Only when busy is set and stopped is clear does a result other than -1 lead on
                // to connecting; otherwise the UI is just refreshed.
                if (!activity.busy || activity.stopped) {
                    activity.updateConnectionUi()
                } else {
                    activity.getMainViewModel().bestServerSelected = true
                    activity.getMainViewModel().userRequestForConnect = false
                    activity.binding.statusText
                        .setTextColor(activity.getColor(R.color.status_connecting))
                    activity.binding.statusText.text = activity.getString(R.string.connectingToSelectedServer)
                    activity.showConnecting()
                    val guid = MmkvManager.getSelectServer()
                    // The service starts only when a server id is stored, but the screen shows
                    // connecting either way.
                    if (!guid.isNullOrEmpty()) {
                        Prefs.getInstance().putBoolean("IS_LAST_CONNECTION_REQUEST_FROM_SPL", false)
                        V2RayServiceManager.startVService(activity)
                    }

                }
                return Unit
            }
            else -> {
                // The result must be a non-null Boolean here, or the cast throws.
                val isConnected = result as Boolean

                if (isConnected) {
                    // The timer restart and the report screen happen only when vpnRequested is
                    // false. The indicator and UI refresh below run for every connected result.
                    if (!activity.vpnRequested) {
                        // Stop any running connection timer
                        activity.sharedViewModel
                        TimerState.timerJob?.cancel(null)
                        TimerState.timerJob = null

                        // Restart the timer from the stored connection start time
                        activity.sharedViewModel
                        val job = TimerState.timerJob
                        if (job == null || !job.isActive) {
                            val countDown = Prefs.getInstance().getBoolean("IS_TIMER_COUNT_DOWN", true)
                            val totalSeconds = AppSettings.getTimerMinutes() * 60L
                            val startTime = Prefs.getInstance().getLastConnectionTime()
                            // Elapsed time is clamped to 0..totalSeconds. With a 30-minute limit,
                            // totalSeconds is 1800, so 2000 s since the stored start becomes 1800,
                            // and a countdown shows 0 while a count-up shows 1800. A start time in
                            // the future gives 0.
                            var elapsedSeconds = (System.currentTimeMillis() - startTime) / 1000L
                            if (elapsedSeconds < 0L) {
                                elapsedSeconds = 0L
                            }
                            if (elapsedSeconds > totalSeconds) {
                                elapsedSeconds = totalSeconds
                            }
                            TimerState.timerSeconds.value =
                                if (countDown) totalSeconds - elapsedSeconds else elapsedSeconds
                            // Milliseconds are derived from the clamped seconds, so they hold only
                            // whole seconds.
                            TimerState.timerMillis.value = TimerState.timerSeconds.value * 1000L
                            TimerState.timerFinished.value = false
                            TimerState.timerJob = TimerState.scope.value.launch(
                                block = CountdownTask(countDown, totalSeconds, null)
                            )
                            // A new timer's end stops this connection too.
                            activity.stopTimerFinished = false
                        }

                        // When a forced update is flagged, the report screen is skipped and
                        // resumedOnce is left unchanged.
                        val forceUpdateAvailable = Prefs.getInstance().getFlag("IS_FORCE_UPDATE_AVAILABLE")
                        if (!forceUpdateAvailable) {
                            activity.resumedOnce = true
                            activity.startActivity(
                                Intent(
                                    activity,
                                    ConnectionReportActivity::class.java
                                )
                            )
                        }

                        Prefs.getInstance().putBoolean("IS_LAST_VPN_CONNECTION_IN_AI", false)
                    }

                    activity.binding.connectedIndicator.visibility = View.VISIBLE
                    activity.updateConnectionUi()

                } else {
                    // Disconnect handling is posted to run 500 ms later on the main handler rather
                    // than done inline.
                    MainHandlers.main().postDelayed(MainActivityRunnable(activity, 0), 500L)

                }
                return Unit
            }
        }
    }
}
