package unnamed;

/** The work database's system-id DAO; b inserts its rows (e23). */
public class g23 {
    public final InsertAdapter<e23> b;

    public g23(InsertAdapter<e23> b) {
        this.b = b;
    }
}
