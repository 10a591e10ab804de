package unnamed;

/** A row of the work database's work-tag table, inserted through wk3. */
public interface vk3 {
}
