/*
 * A Provider whose get returns the same object on every call. of rejects null at creation with a
 * NullPointerException, while ofValue stores null as well, and get then returns null.
 */
package unnamed;

/** Provides a fixed value. */
public final class ValueFactory implements Provider {
    private final Object value;

    private ValueFactory(Object value) {
        this.value = value;
    }

    public static ValueFactory of(Object value) {
        return new ValueFactory(java.util.Objects.requireNonNull(value));
    }

    public static ValueFactory ofValue(Object value) {
        return new ValueFactory(value);
    }

    @Override
    public Object get() {
        return value;
    }
}
