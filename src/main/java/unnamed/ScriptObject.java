/*
 * Holds a script object's entries in insertion order. It always converts to NaN, to "[object
 * Object]" and to true.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A script object: its named entries, in the order they were set. */
public final class ScriptObject implements ScriptValue {
    /**
     * The map is public and mutable, so callers add entries directly; a key mapped to null reads
     * back as NONE through get.
     */
    public final Map<String, ScriptValue> entries = new LinkedHashMap<>();

    /** The entry under the key, or NONE when it has none. */
    public ScriptValue get(String key) {
        ScriptValue value = entries.get(key);
        return value == null ? NONE : value;
    }

    @Override public Double asNumber() { return Double.NaN; }
    @Override public String asString() { return "[object Object]"; }
    @Override public Boolean asBoolean() { return true; }
}
