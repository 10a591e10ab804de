package unnamed;

/** Where work is scheduled: an ExecutorHolder. */
public interface WorkDispatcher {
}
