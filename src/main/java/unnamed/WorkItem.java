package unnamed;

/** A piece of work to schedule. */
public interface WorkItem {
}
