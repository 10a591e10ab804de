/*
 * Base for objects that pass a staged task's id to an observer through stage.
 */
package unnamed;

/** Owns staged tasks and hands each to its observers. */
public abstract class StagedTaskOwner {
    /** The stage reported for a task that has been staged. */
    public static final String STAGED = "staged";

    public abstract void stage(StagedTaskObserver observer, String stagedTaskId);
}
