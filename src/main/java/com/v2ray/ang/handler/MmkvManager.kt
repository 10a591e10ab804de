/*
 * Keeps the VPN layer's data in three MMKV stores: settings by key, each server's JSON under its
 * own guid, and, in the main store, a JSON list of guids plus the selected guid.
 * encodeServerConfig writes the server before it appends the guid to the list. removeAllServer
 * clears the servers, the list and the selection together, which keeps the list and the server
 * store in step. The stores are looked up by id on every access rather than held.
 */
package com.v2ray.ang.handler

import com.tencent.mmkv.MMKV
import com.v2ray.ang.dto.ServerConfig
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.util.UUID

/** The VPN layer's stores in MMKV: its settings and the servers. */
object MmkvManager {
    private const val ID_SETTING = "SETTING"
    private const val ID_MAIN = "MAIN"
    private const val ID_SERVER_CONFIG = "SERVER_CONFIG"
    private const val KEY_SERVER_LIST = "ANG_CONFIGS"
    private const val KEY_SELECTED_SERVER = "SELECTED_SERVER"

    /**
     * A getter, so each use calls mmkvWithID again; MMKV must be initialised before the first
     * call.
     */
    private val settingsStorage get() = MMKV.mmkvWithID(ID_SETTING)
    private val mainStorage get() = MMKV.mmkvWithID(ID_MAIN)
    private val serverStorage get() = MMKV.mmkvWithID(ID_SERVER_CONFIG)

    fun encodeSettings(key: String, value: String?): Boolean = settingsStorage.encode(key, value)

    fun encodeSettings(key: String, value: Boolean): Boolean = settingsStorage.encode(key, value)

    fun decodeSettingsString(key: String): String? = settingsStorage.decodeString(key)

    fun decodeSettingsBool(key: String, defaultValue: Boolean = false): Boolean =
        settingsStorage.decodeBool(key, defaultValue)

    fun containsSettings(key: String): Boolean = settingsStorage.containsKey(key)

    /** The guids of the stored servers, in the order they were stored. */
    fun decodeServerList(): MutableList<String> {
        // With no list stored yet, an empty mutable list comes back, so callers can add to it
        // directly.
        val json = mainStorage.decodeString(KEY_SERVER_LIST) ?: return mutableListOf()
        return Json.decodeFromString<List<String>>(json).toMutableList()
    }

    /** Stores a server under a new guid and returns the guid. */
    fun encodeServerConfig(config: ServerConfig): String {
        // A random UUID with its dashes removed, thirty-two hex digits, is the key of the server's
        // JSON and also its entry in the list.
        val guid = UUID.randomUUID().toString().replace("-", "")
        serverStorage.encode(guid, Json.encodeToString(config))
        val list = decodeServerList()
        list.add(guid)
        mainStorage.encode(KEY_SERVER_LIST, Json.encodeToString(list))
        return guid
    }

    fun decodeServerConfig(guid: String): ServerConfig? =
        serverStorage.decodeString(guid)?.let { Json.decodeFromString<ServerConfig>(it) }

    /** The guid of the chosen server, or null when none is chosen. */
    fun getSelectServer(): String? = mainStorage.decodeString(KEY_SELECTED_SERVER)

    fun setSelectServer(guid: String): Boolean = mainStorage.encode(KEY_SELECTED_SERVER, guid)

    /** Removes every server and the choice; returns how many were removed. */
    fun removeAllServer(): Int {
        // Counted from the list before that list is removed below.
        val count = decodeServerList().size
        serverStorage.clearAll()
        mainStorage.removeValueForKey(KEY_SERVER_LIST)
        // Clearing the selection makes startVService return false instead of looking up a deleted
        // server.
        mainStorage.removeValueForKey(KEY_SELECTED_SERVER)
        return count
    }
}
