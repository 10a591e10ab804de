/*
 * The common interface that every script value implements. Each type supplies its own number,
 * string and boolean conversions, and NONE and BLANK are shared single instances.
 */
package unnamed;

/** A value of the small script language: it converts to a number, a string and a boolean as script does. */
public interface ScriptValue {
    /** The undefined value: converting it to a native value gives nothing. */
    ScriptValue NONE = new ScriptUndefined();
    /** The null value: as a native value, an empty string. */
    ScriptValue BLANK = new ScriptNull();

    Double asNumber();

    String asString();

    Boolean asBoolean();
}
