/*
 * Script undefined: converts to NaN, the text "undefined", and false.
 */
package unnamed;

public final class ScriptUndefined implements ScriptValue {
    @Override public Double asNumber() { return Double.NaN; }
    @Override public String asString() { return "undefined"; }
    @Override public Boolean asBoolean() { return false; }
}
