package unnamed;

/** The work database's work-progress DAO; b inserts its rows (ik3). */
public class jk3 {
    public final InsertAdapter<ik3> b;

    public jk3(InsertAdapter<ik3> b) {
        this.b = b;
    }
}
