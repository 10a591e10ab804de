/*
 * Runs as a coroutine body. The blocking fetch and store come first, and any exception from them
 * is only logged. The screen update then always runs on the main dispatcher, so a failed import
 * still leaves the screen usable and, when a connect was requested, still connects with the
 * servers already stored.
 */
package unnamed

import arrow.spaces.act.MainActivity
import com.v2ray.ang.dto.ServerConfig
import com.v2ray.ang.handler.MmkvManager
import java.net.URL
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * Fetches the server list at the address (a JSON array of servers: name, host, port, config) and
 * stores its servers; then, on the main thread, the screen is ready to connect, and a screen opened
 * to connect (openWithVPN) connects.
 */
class ImportServersTask(
    val listUrl: String,
    val activity: MainActivity,
    val listType: String,
    val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            fetchAndStore(listUrl)
        } catch (e: Exception) {
            // Every Exception is caught, not only network failures, so a malformed body still lets
            // the screen update below run.
            AppLog.info("Server import ($listType) failed: $e")
        }
        withContext(Dispatchers.Main) {
            // A closing screen is left alone: returning from the withContext block skips the whole
            // update.
            if (activity.isFinishing) return@withContext
            activity.wasConnected = true
            if (activity.vpnRequested) {
                // A screen opened to connect is starting: its click then connects without starting again.
                activity.startConnecting(true)
                activity.binding.connectButton.performClick()
            } else activity.updateConnectionUi()
        }
    }

    companion object {
        /**
         * Unknown keys in the server objects are ignored, so extra fields in the list do not fail
         * the import.
         */
        private val json = Json { ignoreUnknownKeys = true }

        /** Reads the list and stores its servers in place of the stored ones; gives how many were stored. A failed read leaves them. */
        @JvmStatic
        fun fetchAndStore(listUrl: String): Int {
            val servers = json.decodeFromString<List<ServerConfig>>(URL(listUrl).readText())
            MmkvManager.removeAllServer()
            // Servers are stored in list order. An empty list leaves no servers stored and returns
            // 0.
            servers.forEach { MmkvManager.encodeServerConfig(it) }
            return servers.size
        }
    }
}
