/*
 * Holds one static, raw, insertion-ordered map that any code can read and write.
 */
package unnamed;

import java.util.LinkedHashMap;

/** A map shared across the app. */
public final class SharedCache {
    public static final LinkedHashMap map = new LinkedHashMap();

    private SharedCache() {
    }
}
