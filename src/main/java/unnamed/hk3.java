package unnamed;

/** The work database's work-name DAO; b inserts its rows (gk3). */
public class hk3 {
    public final InsertAdapter<gk3> b;

    public hk3(InsertAdapter<gk3> b) {
        this.b = b;
    }
}
