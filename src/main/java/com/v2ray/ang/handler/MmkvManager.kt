package com.v2ray.ang.handler

import com.tencent.mmkv.MMKV

/** The VPN layer's stores in MMKV: its settings. */
object MmkvManager {
    private const val ID_SETTING = "SETTING"

    private val settingsStorage get() = MMKV.mmkvWithID(ID_SETTING)

    fun encodeSettings(key: String, value: String?): Boolean = settingsStorage.encode(key, value)

    fun encodeSettings(key: String, value: Boolean): Boolean = settingsStorage.encode(key, value)

    fun decodeSettingsString(key: String): String? = settingsStorage.decodeString(key)

    fun decodeSettingsBool(key: String, defaultValue: Boolean = false): Boolean =
        settingsStorage.decodeBool(key, defaultValue)

    fun containsSettings(key: String): Boolean = settingsStorage.containsKey(key)
}
