/*
 * Serves as a map key for constructor registrations. Two keys are equal only when both their key
 * class and their primitive class are equal, and hashCode combines the same two classes, so it
 * agrees with equals.
 */
package unnamed;

/** The key and primitive classes a constructor is registered under. */
public final class ConstructorKey {
    private final Class<?> keyClass;
    private final Class<?> primitiveClass;

    public ConstructorKey(Class<?> keyClass, Class<?> primitiveClass) {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
    }

    @Override
    public boolean equals(Object o) {
        // Expects non-null classes: a null keyClass or primitiveClass in the other key throws
        // NullPointerException.
        return o instanceof ConstructorKey && ((ConstructorKey) o).keyClass.equals(keyClass)
                && ((ConstructorKey) o).primitiveClass.equals(primitiveClass);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(keyClass, primitiveClass);
    }

    @Override
    public String toString() {
        // Example: key String and primitive Integer give "String with primitive type: Integer".
        return keyClass.getSimpleName() + " with primitive type: " + primitiveClass.getSimpleName();
    }
}
