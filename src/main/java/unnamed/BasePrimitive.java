package unnamed;

/** A primitive class that a wrapper is registered for. */
public interface BasePrimitive {
}
