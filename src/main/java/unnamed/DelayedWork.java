/*
 * Holds a scheduler call's arguments so the call can run later as a Runnable; run passes the work,
 * the replace flag and the delay in seconds to runAfter unchanged.
 */
package unnamed;

/** Schedules work after at least a delay. */
public final class DelayedWork implements Runnable {
    private final UpdateScheduler scheduler;
    private final WorkItem work;
    private final boolean replace;
    private final int delaySeconds;

    public DelayedWork(UpdateScheduler scheduler, WorkItem work, boolean replace, int delaySeconds) {
        this.scheduler = scheduler;
        this.work = work;
        this.replace = replace;
        this.delaySeconds = delaySeconds;
    }

    @Override
    public void run() {
        scheduler.runAfter(work, replace, delaySeconds);
    }
}
