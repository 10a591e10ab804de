package unnamed;

/** A row of the work database's work-spec table, inserted through uk3. */
public interface rk3 {
}
