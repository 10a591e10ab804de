/*
 * Pairs a key class with the primitive class made from it, as a record that is fixed once built.
 */
package unnamed;

/** Makes a primitive of one class from a key of another. */
public class ConstructorEntry {
    public final Class<?> keyClass;
    public final Class<?> primitiveClass;

    public ConstructorEntry(Class<?> keyClass, Class<?> primitiveClass) {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
    }
}
