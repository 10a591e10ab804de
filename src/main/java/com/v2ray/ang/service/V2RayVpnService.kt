/*
 * Runs the connection for the selected server. onStartCommand reads the selection, and startTunnel
 * builds the interface from SettingsManager's MTU and DNS, starts the shared core with the
 * server's config, records the server and the time in Prefs and broadcasts that it runs. The
 * core's running flag, not the tunnel, decides both whether to start and whether onDestroy tears
 * down.
 */
package com.v2ray.ang.service

import android.content.Intent
import android.net.VpnService
import android.os.ParcelFileDescriptor
import com.v2ray.ang.dto.ServerConfig
import com.v2ray.ang.handler.MmkvManager
import com.v2ray.ang.handler.SettingsManager
import com.v2ray.ang.handler.V2RayServiceManager
import java.net.InetAddress
import unnamed.AppLog
import unnamed.Prefs

/** The VPN service: builds the tunnel for the selected server, starts the core, broadcasts its state. */
class V2RayVpnService : VpnService() {
    private var tunnel: ParcelFileDescriptor? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing selection and a guid whose config is gone both end as null and stop the
        // service.
        val server = MmkvManager.getSelectServer()?.let { MmkvManager.decodeServerConfig(it) }
        if (server == null) {
            stopSelf()
            return START_NOT_STICKY
        }
        // A repeated start while the core already runs keeps the existing tunnel rather than
        // building a second one.
        if (!V2RayServiceManager.isRunning()) startTunnel(server)
        return START_STICKY
    }

    private fun startTunnel(server: ServerConfig) {
        // One interface address with a /30 prefix and a route with prefix 0, which covers every
        // IPv4 address, so all IPv4 traffic enters the tunnel.
        val builder = Builder()
            .setSession(server.name)
            .setMtu(SettingsManager.getVpnMtu())
            .addAddress(InetAddress.getByName("10.10.14.1"), 30)
            .addRoute(InetAddress.getByName("0.0.0.0"), 0)
        SettingsManager.getVpnDnsServers().forEach { builder.addDnsServer(InetAddress.getByName(it)) }
        // Null until the user allowed the VPN (VpnService.prepare); the core stand-in needs no tunnel.
        tunnel = builder.establish()
        // The tunnel's packets go to hev-socks5-tunnel or to tun2socks; the core stand-in carries none.
        AppLog.info("VPN up: " + server.name + if (SettingsManager.isUsingHevTun()) " (hev tunnel)" else " (tun2socks)")
        V2RayServiceManager.coreController.startLoop(server.config)
        // Prefs' putLong takes the value first and the key second.
        Prefs.get().putString("LAST_CONNECTED_SERVER_NAME", server.name)
        Prefs.get().putLong(System.currentTimeMillis(), "LAST_CONNECTION_TIME")
        V2RayServiceManager.sendState(this, true)
    }

    override fun onDestroy() {
        // Guarded by the core's state, so a service stopped before startTunnel ran sends no
        // stopped broadcast.
        if (V2RayServiceManager.isRunning()) {
            V2RayServiceManager.coreController.stopLoop()
            tunnel?.close()
            tunnel = null
            V2RayServiceManager.sendState(this, false)
        }
        super.onDestroy()
    }
}
