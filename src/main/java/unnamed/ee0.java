package unnamed;

/** The work database's dependency DAO; b inserts its rows (xd0). */
public class ee0 {
    public final InsertAdapter<xd0> b;

    public ee0(InsertAdapter<xd0> b) {
        this.b = b;
    }
}
