package unnamed;

/** A row of the work database's preference table, inserted through k92. */
public interface j92 {
}
