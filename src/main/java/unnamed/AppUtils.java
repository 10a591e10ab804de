package unnamed;

/** App-wide helpers over the preferences store. */
public final class AppUtils {
    private AppUtils() {
    }

    /** The VPN minutes the user has earned so far. */
    public static long getMinutes() {
        return Prefs.get().getLong(0L, "USER_VPN_CONNECT_TIME_EARNED");
    }

    /** Whether ads are on for a placement: "spl" (splash) or "main". */
    public static boolean isPlacementEnabled(String placement) {
        if ("spl".equals(placement)) return Prefs.get().getBoolean("IS_SPLASH_ADS_ON", false);
        if ("main".equals(placement)) return Prefs.get().getBoolean("IS_MAIN_ADS_ON", false);
        return false;
    }
}
