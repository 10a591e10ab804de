/*
 * Wraps a boolean as a script value, with null input becoming false; it converts to 1.0 or 0.0 and
 * to "true" or "false".
 */
package unnamed;

public final class ScriptBoolean implements ScriptValue {
    private final Boolean value;

    public ScriptBoolean(Boolean value) {
        this.value = Boolean.TRUE.equals(value);
    }

    @Override public Double asNumber() { return value ? 1.0 : 0.0; }
    @Override public String asString() { return value.toString(); }
    @Override public Boolean asBoolean() { return value; }
}
