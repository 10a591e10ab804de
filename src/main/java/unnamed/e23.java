package unnamed;

/** A row of the work database's system-id table, inserted through g23. */
public interface e23 {
}
