package unnamed;

/** A banner handed to an ab2 target. */
public interface w20 {
}
