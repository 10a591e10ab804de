package unnamed;

/** Helpers over a work-database connection (in2). */
public final class n21 {
    private n21() {
    }

    /** The number of rows the connection's last statement changed. */
    public static int m(in2 db) {
        on2 statement = db.I("SELECT changes()");
        try {
            statement.F();
            return (int) statement.getLong(0);
        } finally {
            statement.close();
        }
    }
}
