/*
 * Names the VPN settings stored through MmkvManager and supplies their defaults twice:
 * ensureDefaultSettings seeds unset keys, and each getter falls back again when a value is missing
 * or unreadable.
 */
package com.v2ray.ang.handler

import unnamed.Prefs

/** The VPN layer's settings and their defaults. */
object SettingsManager {
    /**
     * Changing a key string leaves the old value stored but unused, and the default is seeded
     * again under the new key.
     */
    const val PREF_USE_HEV_TUNNEL = "pref_use_hev_tunnel_v2"
    const val PREF_VPN_DNS = "pref_vpn_dns"
    const val PREF_VPN_MTU = "pref_vpn_mtu"
    /** The app's setting that the connection report's lucky wheel reads (WheelConfig's format). */
    const val LUCKY_WHEEL_ITEMS = "LUCKY_WHEEL_ITEMS"

    /** Stores each setting's default where it is unset, leaving set ones alone. */
    fun ensureDefaultSettings() {
        if (!MmkvManager.containsSettings(PREF_USE_HEV_TUNNEL)) MmkvManager.encodeSettings(PREF_USE_HEV_TUNNEL, true)
        if (!MmkvManager.containsSettings(PREF_VPN_DNS)) MmkvManager.encodeSettings(PREF_VPN_DNS, "1.1.1.1")
        if (!MmkvManager.containsSettings(PREF_VPN_MTU)) MmkvManager.encodeSettings(PREF_VPN_MTU, "1500")
        // This setting lives in Prefs, not in MmkvManager's settings, so it is tested by a null
        // read there.
        if (Prefs.get().getText(LUCKY_WHEEL_ITEMS) == null) Prefs.get().putString(LUCKY_WHEEL_ITEMS, """{"items":["Win 10 minutes","Win 15 minutes","Win 30 minutes","Win 60 minutes"],"target":30}""")
    }

    fun isUsingHevTun(): Boolean = MmkvManager.decodeSettingsBool(PREF_USE_HEV_TUNNEL, true)

    /** The tunnel's DNS servers: the setting holds them comma-separated. */
    fun getVpnDnsServers(): List<String> =
        (MmkvManager.decodeSettingsString(PREF_VPN_DNS) ?: "1.1.1.1").split(",").map { it.trim() }.filter { it.isNotEmpty() }

    /**
     * Stored text that is not a whole number, such as "15x0", falls back to 1500 just like an
     * unset value.
     */
    fun getVpnMtu(): Int = MmkvManager.decodeSettingsString(PREF_VPN_MTU)?.toIntOrNull() ?: 1500
}
