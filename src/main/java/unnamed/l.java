package unnamed;

/** A switch handed in by its owner; d sets its value. */
public interface l {
    void d(Object value);
}
