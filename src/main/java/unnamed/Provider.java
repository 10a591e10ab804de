/*
 * A single-method supplier. MappedFactory calls get on its base each time it is asked for a value.
 */
package unnamed;

/** Supplies a value on demand; LazyValue asks it once. */
public interface Provider {
    Object get();
}
