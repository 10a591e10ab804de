package unnamed;

/** A row of the work database's work-name table, inserted through hk3. */
public interface gk3 {
}
