package unnamed;

/** The work database's preference DAO; b inserts its rows (j92). */
public class k92 {
    public final InsertAdapter<j92> b;

    public k92(InsertAdapter<j92> b) {
        this.b = b;
    }
}
