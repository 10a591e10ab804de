/*
 * A singleton whose short-named writers forward to Prefs.get(), so each write lands in whatever
 * MMKV default instance Prefs holds at that moment.
 */
package unnamed;

/** MMKV's default instance, through the app's one store (Prefs). */
public final class MmkvStore {
    private static final MmkvStore DEFAULT = new MmkvStore();

    public static MmkvStore defaultMmkv() {
        return DEFAULT;
    }

    public void n(String key, String value) {
        Prefs.get().putString(key, value);
    }

    public void p(String key, boolean value) {
        Prefs.get().putBoolean(key, value);
    }

    /**
     * k and l take the value before the key, matching Prefs.putInt and putLong.
     */
    public void k(int value, String key) {
        Prefs.get().putInt(value, key);
    }

    public void l(long value, String key) {
        Prefs.get().putLong(value, key);
    }
}
