package unnamed;

/** A row of the work database's work-progress table, inserted through jk3. */
public interface ik3 {
}
