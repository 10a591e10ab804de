/*
 * Puts MMKV's default instance behind a process-wide wrapper with typed getters and setters, each
 * a direct decode or encode call. get() rebuilds the wrapper whenever MMKV hands back a different
 * default instance. Several readers share behaviour under different names. The int and long
 * methods take the value before the key.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElementKt;

import java.util.List;

/** The app's preferences store, backed by MMKV's default instance. */
public final class Prefs {
    /** Key of the app's backend address, which DeviceInfoTask posts to. */
    public static final String BACKEND_URL = "BACKEND_URL";
    /** Key of the address the splash fetches the app's config from. */
    public static final String CONFIG_URL = "CONFIG_URL";
    /** The backend domains built into the app, used when no fresher list is at hand. */
    public static final JsonArray localDomains = new JsonArray(List.of(JsonElementKt.JsonPrimitive("backend.example")));
    /**
     * Guarded by the class lock that get() takes; getInstance goes through the same path.
     */
    private static Prefs instance;
    public final MMKV mmkv;

    private Prefs(MMKV mmkv) {
        this.mmkv = mmkv;
    }

    public static synchronized Prefs get() {
        MMKV mmkv = MMKV.defaultMMKV();
        // Compared by identity. If defaultMMKV returns a different object, a new wrapper replaces
        // the kept one, while older Prefs references keep the previous instance. MMKV must be
        // initialised before the first call, or defaultMMKV fails.
        if (instance == null || instance.mmkv != mmkv) {
            instance = new Prefs(mmkv);
        }
        return instance;
    }

    public static Prefs getInstance() {
        return get();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mmkv.decodeBool(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        mmkv.encode(key, value);
    }

    /**
     * The default comes before the key here, as in getLong, while the boolean and string readers
     * take the key first.
     */
    public int getInt(int defaultValue, String key) {
        return mmkv.decodeInt(key, defaultValue);
    }

    public void putInt(int value, String key) {
        mmkv.encode(key, value);
    }

    public long getLong(long defaultValue, String key) {
        return mmkv.decodeLong(key, defaultValue);
    }

    public void putLong(long value, String key) {
        mmkv.encode(key, value);
    }

    public String getString(String key, String defaultValue) {
        return mmkv.decodeString(key, defaultValue);
    }

    public void putString(String key, String value) {
        mmkv.encode(key, value);
    }

    /**
     * Same as getString. The one-argument getValue and getText return null for a missing key.
     */
    public String getValue(String key, String defaultValue) {
        return mmkv.decodeString(key, defaultValue);
    }

    public String getValue(String key) {
        return mmkv.decodeString(key);
    }

    public boolean getFlag(String key) {
        return mmkv.decodeBool(key, false);
    }

    public String getText(String key) {
        return mmkv.decodeString(key);
    }

    /**
     * Boxes the primitive result, so the returned Boolean is never null.
     */
    public Boolean getFlag(String key, boolean defaultValue) {
        return mmkv.decodeBool(key, defaultValue);
    }

    /** When the current VPN connection started, in milliseconds; 0 when never connected. */
    public long getLastConnectionTime() {
        return mmkv.decodeLong("LAST_CONNECTION_TIME", 0L);
    }
}
