/*
 * Turns country pairs into a LinkedHashMap from code to name, in argument order.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Builds maps that keep their pairs' order. */
public final class Maps {
    private Maps() {
    }

    public static Map mapOf(CountryNamePair... pairs) {
        Map map = new LinkedHashMap(pairs.length * 2);
        for (CountryNamePair pair : pairs) {
            // A repeated code keeps its first position but takes the last pair's name.
            map.put(pair.code, pair.name);
        }
        return map;
    }
}
