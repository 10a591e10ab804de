package unnamed;

/** A failed load; its text tells why. */
public interface LoadError {
}
