package unnamed;

/** A connection to the work database, handed in by its caller; I prepares a statement. */
public interface in2 {
    on2 I(String sql);
}
