package unnamed;

/** Observes staged tasks: c reports a task's stage and id. */
public interface ty1 {
    void c(String stage, String taskId);
}
