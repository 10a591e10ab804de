/*
 * Runs as a coroutine body that POSTs one form-encoded request and passes the response text to a
 * DomainScope callback. An IOException at any step is logged rather than thrown, and the
 * connection is always disconnected once opened.
 */
package unnamed

import android.content.Context
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the device info (encoded device id, SDK version and time zone) with the domains in use to
 * the app's backend, at the address in the BACKEND_URL setting, and hands the answer to [scope].
 */
class DeviceInfoTask(
    private val context: Context,
    private val zoneId: String,
    private val domains: String,
    private val deviceId: String,
    private val sdkVersion: String,
    private val scope: DomainScope,
    completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<in Unit>, Any?> {

    override fun invoke(launchScope: CoroutineScope, completion: Continuation<in Unit>): Any? {
        try {
            // The second argument is the address used when the setting is absent.
            val url = Prefs.get().getString(Prefs.BACKEND_URL, DEFAULT_URL)
            // Only domains goes through ParamEncoder; the other values go in as given, e.g.
            // dev_id=abc&sdk=33&tz=UTC&doms= followed by the encoded domains.
            val body = "dev_id=$deviceId&sdk=$sdkVersion&tz=$zoneId&doms=" + ParamEncoder.encode(domains)
            // The cast requires an http or https address.
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                // toByteArray uses UTF-8, and use closes the stream once the body is written,
                // before the response is read.
                connection.outputStream.use { it.write(body.toByteArray()) }
                // Reading inputStream completes the request; an error status of 400 or above
                // throws IOException here, so onAnswer gets only successful answers.
                scope.onAnswer(connection.inputStream.bufferedReader().use { it.readText() })
            } finally {
                // Runs on success and on failure, releasing the connection.
                connection.disconnect()
            }
        } catch (e: IOException) {
            AppLog.log("device info not sent: $e")
        }
        // Returning Unit instead of suspending tells the caller the work is already done.
        return Unit
    }

    private companion object {
        const val DEFAULT_URL = "https://backend.example/device"
    }
}
