/*
 * Callback that receives a stage name and the id of the task.
 */
package unnamed;

/** Observes staged tasks: onStage reports a task's stage and id. */
public interface StagedTaskObserver {
    void onStage(String stage, String taskId);
}
