package unnamed;

/** Owns staged tasks and hands each to its observers. */
public abstract class w51 {
    /** The stage reported for a task that has been staged. */
    public static final String d = "staged";

    public abstract void d(ty1 observer, String stagedTaskId);
}
