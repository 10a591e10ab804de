/*
 * Holds an ordered list of script values with script-style conversions. Reading past the end or a
 * null slot yields NONE, the string form joins the elements with commas, and the number form
 * parses that string.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A script array; a missing element reads as NONE. */
public final class ScriptArray implements ScriptValue {
    private final List<ScriptValue> elements;

    public ScriptArray(ScriptValue... elements) {
        this.elements = new ArrayList<>(Arrays.asList(elements));
    }

    public int length() {
        return elements.size();
    }

    public ScriptValue get(int index) {
        ScriptValue value = index < elements.size() ? elements.get(index) : null;
        return value == null ? NONE : value;
    }

    /**
     * An empty array gives "" and so 0.0; a single numeric element such as [5] gives "5" and so
     * 5.0.
     */
    @Override public Double asNumber() { return new ScriptString(asString()).asNumber(); }

    @Override public String asString() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < elements.size(); i++) {
            if (i > 0) text.append(',');
            ScriptValue value = get(i);
            // Null and undefined elements print as nothing, so [1, null, 2] gives "1,,2".
            if (!(value instanceof ScriptNull || value instanceof ScriptUndefined)) text.append(value.asString());
        }
        return text.toString();
    }

    @Override public Boolean asBoolean() { return true; }
}
