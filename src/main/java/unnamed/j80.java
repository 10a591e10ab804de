package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** The input or output data of a piece of work: named values; b holds none. */
public final class j80 {
    public static final j80 b = new j80(Collections.emptyMap());
    public final Map<String, Object> values;

    public j80(Map<String, ?> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }
}
