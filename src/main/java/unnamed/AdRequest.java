/*
 * A mutable request record whose fields are set directly. formatToString maps a format number to
 * its name.
 */
package unnamed;

/** An ad request waiting in, or sent from, a RequestQueue. */
public class AdRequest {
    public String aai;
    public String requestId;
    public int format;
    /** When it fails, send every request still waiting. */
    public boolean flushAll;
    public AdResponse response;

    public static String formatToString(int format) {
        switch (format) {
            case 1: return "banner";
            case 2: return "interstitial";
            case 3: return "rewarded";
            case 4: return "native";
            case 5: return "app_open";
            // Any number outside 1 to 5 gives null, so callers must allow for a missing name.
            default: return null;
        }
    }
}
