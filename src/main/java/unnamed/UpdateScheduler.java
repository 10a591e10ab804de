/*
 * run pairs work with a WorkCallback; runAfter pairs it with a replace flag and a delay in
 * seconds.
 */
package unnamed;

/** Runs work now or after a delay. */
public interface UpdateScheduler {
    void run(WorkItem work, WorkCallback callback);

    void runAfter(WorkItem work, boolean replace, int delaySeconds);
}
