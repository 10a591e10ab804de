package unnamed;

/** The work database's work-tag DAO; b inserts its rows (vk3). */
public class wk3 {
    public final InsertAdapter<vk3> b;

    public wk3(InsertAdapter<vk3> b) {
        this.b = b;
    }
}
