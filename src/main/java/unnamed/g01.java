package unnamed;

/** A one-argument task, such as WorkerTask; d runs it. */
public interface g01 {
    Object d(Object arg);
}
