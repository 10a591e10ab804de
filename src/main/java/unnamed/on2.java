package unnamed;

/** A prepared statement of the work database (in2); parameters count from 1. */
public interface on2 {
    void b(int index, long value);

    void d(int index, byte[] value);

    void p(int index, String value);

    /** Runs one step; true while it yields a row. */
    boolean F();

    long getLong(int column);

    void close();
}
