/*
 * Adds a ping test to SplViewModel's state. testAllRealPing measures every stored server in
 * parallel on ioScope, saves the fastest answering guid as MmkvManager's selection, and posts its
 * delay to selectServerAction for the screen.
 */
package com.v2ray.ang.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.v2ray.ang.handler.MmkvManager
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import libv2ray.Libv2ray

/** The main screen's view model: the splash's VPN state plus the ping test that picks the server. */
class MainViewModel(application: Application) : SplViewModel(application) {
    /** After a ping test: -1 when no server answered, else the chosen server's delay in ms. */
    val selectServerAction by lazy { MutableLiveData<Int>() }

    var bestServerSelected = false
    var userRequestForConnect = false

    /** Times every stored server off the main thread and selects the fastest that answered. */
    fun testAllRealPing() {
        // The list is read on the calling thread, so servers added after this call are not tested.
        val guids = MmkvManager.decodeServerList()
        ioScope.launch {
            val delays = guids.map { guid ->
                async {
                    val server = MmkvManager.decodeServerConfig(guid)
                    // A server whose config is gone gets -1, like one that did not answer, so the
                    // filter below drops it.
                    guid to (if (server == null) -1L else Libv2ray.measureTcpDelay(server.host, server.port.toLong(), 3000))
                }
            }.awaitAll()
            // A negative delay means no answer. Delays of 120, -1 and 80 pick the 80 ms server. An
            // empty list or all failures leave best null, keep the old selection and post -1.
            val best = delays.filter { it.second >= 0 }.minByOrNull { it.second }
            if (best != null) MmkvManager.setSelectServer(best.first)
            // postValue, because this runs on an IO thread.
            selectServerAction.postValue(best?.second?.toInt() ?: -1)
        }
    }
}
