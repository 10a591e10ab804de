/*
 * Two hash maps, empty at first and keyed by any object, for callers to fill. Their iteration
 * order is not defined.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The constructors and wrappers a primitive registry starts from. */
public class RegistrySnapshot {
    public final Map<Object, Object> constructors = new HashMap<>();
    public final Map<Object, Object> wrappers = new HashMap<>();
}
