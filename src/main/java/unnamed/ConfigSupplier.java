/*
 * A single-method supplier whose result is untyped, so callers cast it to the config type.
 */
package unnamed;

/** Supplies the engine's config. */
public interface ConfigSupplier {
    Object obtain();
}
