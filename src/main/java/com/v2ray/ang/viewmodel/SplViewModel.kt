/*
 * Mirrors the VPN's running state into isRunning. startListenBroadcast seeds the value from the
 * core and registers a receiver for the service's broadcasts once; onCleared unregisters it and
 * cancels ioScope. initAssets copies the geo data files into the app's files directory on ioScope,
 * and only after that initialises the core's environment there.
 */
package com.v2ray.ang.viewmodel

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.AssetManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.v2ray.ang.handler.V2RayServiceManager
import com.v2ray.ang.util.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import libv2ray.Libv2ray
import java.io.File

/** The splash's view model: the VPN's running state from the service's broadcasts, and the core's assets. */
open class SplViewModel(application: Application) : AndroidViewModel(application) {
    val isRunning by lazy { MutableLiveData<Boolean>() }

    /**
     * Guards the single registration: repeated startListenBroadcast calls only refresh the value,
     * and onCleared unregisters only a receiver that was registered.
     */
    private var listening = false

    /** Work off the main thread, cancelled with the view model (the build's class path has no viewModelScope). */
    protected val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Registered without a handler, so it receives on the main thread, which lets it set value
     * directly.
     */
    private val stateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent sets null, not false, as the observed value.
            isRunning.value = intent?.getBooleanExtra(V2RayServiceManager.EXTRA_RUNNING, false)
        }
    }

    fun startListenBroadcast() {
        // Read on every call, so a returning screen sees the current state even if it missed a
        // broadcast.
        isRunning.value = V2RayServiceManager.isRunning()
        if (listening) return
        listening = true
        ContextCompat.registerReceiver(getApplication(), stateReceiver,
            IntentFilter(V2RayServiceManager.ACTION_STATE), Utils.receiverFlags())
    }

    /** Copies the geo data files (*.dat) from the assets where the core reads them. */
    fun initAssets(assets: AssetManager) {
        val dir = File(getApplication<Application>().filesDir, "assets")
        ioScope.launch {
            dir.mkdirs()
            // list("") covers only the assets root. Each matching file overwrites any copy left
            // from an earlier start.
            assets.list("")?.filter { it.endsWith(".dat") }?.forEach { name ->
                assets.open(name).use { input -> File(dir, name).outputStream().use { input.copyTo(it) } }
            }
            // Runs only after every copy has finished; if a copy throws, the coroutine ends and
            // this call is skipped.
            Libv2ray.initCoreEnv(dir.absolutePath, "")
        }
    }

    override fun onCleared() {
        // Also stops a ping test or asset copy that is still running.
        ioScope.cancel()
        if (listening) getApplication<Application>().unregisterReceiver(stateReceiver)
        super.onCleared()
    }
}
