/*
 * Script null: converts to 0.0, the text "null", and false.
 */
package unnamed;

public final class ScriptNull implements ScriptValue {
    @Override public Double asNumber() { return 0.0; }
    @Override public String asString() { return "null"; }
    @Override public Boolean asBoolean() { return false; }
}
