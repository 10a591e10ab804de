/*
 * Connects the screens to V2RayVpnService. startVService checks that the selected guid still
 * decodes to a server before it starts the service, and the service then calls sendState, whose
 * broadcast SplViewModel listens for. The single coreController is shared by the service, which
 * starts and stops its loop, and by isRunning.
 */
package com.v2ray.ang.handler

import android.content.Context
import android.content.Intent
import com.v2ray.ang.service.V2RayVpnService
import libv2ray.Libv2ray

/** Starts and stops the VPN service and holds its core; the service reports its state by broadcast. */
object V2RayServiceManager {
    const val ACTION_STATE = "com.vprivnet.qp.action.VPN_STATE"
    const val EXTRA_RUNNING = "running"

    val coreController = Libv2ray.newCoreController()

    fun isRunning(): Boolean = coreController.getIsRunning()

    /** Starts the VPN service for the selected server; false when no stored server is selected. */
    fun startVService(context: Context): Boolean {
        val guid = MmkvManager.getSelectServer() ?: return false
        // Only the check matters here; the service decodes the server again itself.
        MmkvManager.decodeServerConfig(guid) ?: return false
        context.startService(Intent(context, V2RayVpnService::class.java))
        return true
    }

    fun stopVService(context: Context) {
        context.stopService(Intent(context, V2RayVpnService::class.java))
    }

    fun sendState(context: Context, running: Boolean) {
        // setPackage keeps the broadcast inside this app.
        context.sendBroadcast(Intent(ACTION_STATE).setPackage(context.packageName).putExtra(EXTRA_RUNNING, running))
    }
}
