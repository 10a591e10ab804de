package unnamed;

/** The state of a piece of work, stored in workspec.state as its number (cs4.C). */
public enum bk3 {
    ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED
}
