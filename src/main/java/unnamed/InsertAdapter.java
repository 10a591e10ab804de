package unnamed;

/** Inserts an entity of a work-database table through a connection. */
public interface InsertAdapter<T> {
    void f(in2 db, T entity);
}
