package unnamed;

/** A row of the work database's dependency table, inserted through ee0. */
public interface xd0 {
}
