/*
 * Wraps text as a script value, with null becoming the empty string.
 */
package unnamed;

public final class ScriptString implements ScriptValue {
    private final String value;

    public ScriptString(String value) {
        this.value = value == null ? "" : value;
    }

    @Override public Double asNumber() {
        String text = value.trim();
        // Blank or whitespace-only text gives 0 and unparsable text gives NaN, so " 42 " gives
        // 42.0 and "4x" gives NaN.
        if (text.isEmpty()) return 0.0;
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    @Override public String asString() { return value; }
    @Override public Boolean asBoolean() { return !value.isEmpty(); }
}
