package unnamed;

/** The work database's work-spec DAO; b inserts its rows (rk3). */
public class uk3 {
    public final InsertAdapter<rk3> b;

    public uk3(InsertAdapter<rk3> b) {
        this.b = b;
    }
}
