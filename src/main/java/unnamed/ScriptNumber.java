/*
 * Wraps a double as a script value, reading null as NaN, and prints it in script style.
 */
package unnamed;

public final class ScriptNumber implements ScriptValue {
    private final Double value;

    public ScriptNumber(Double value) {
        this.value = value == null ? Double.NaN : value;
    }

    @Override public Double asNumber() { return value; }

    @Override public String asString() {
        if (value.isNaN() || value.isInfinite()) return value.isNaN() ? "NaN" : value > 0 ? "Infinity" : "-Infinity";
        // Whole values below 1e21 print without a decimal part, so 3.0 gives "3"; fractions and
        // larger values use Java's Double text.
        if (value == Math.rint(value) && Math.abs(value) < 1e21) return Long.toString(value.longValue());
        return value.toString();
    }

    @Override public Boolean asBoolean() { return !value.isNaN() && value != 0.0; }
}
