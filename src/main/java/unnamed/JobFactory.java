/*
 * Creates a parentless SupervisorJob wrapped in a SupervisorHandle, so a failing child does not
 * cancel its siblings.
 */
package unnamed;

import kotlinx.coroutines.SupervisorKt;

/** Makes jobs. */
public final class JobFactory {
    private JobFactory() {
    }

    public static SupervisorHandle supervisorJob() {
        return new SupervisorHandle(SupervisorKt.SupervisorJob(null));
    }
}
