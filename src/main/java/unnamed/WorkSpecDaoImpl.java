/*
 * Keeps the Room insert adapter for WorkSpec rows in a final field set by the constructor; callers
 * insert through insertAdapter directly.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.work.impl.model.WorkSpec;

/** The work database's work-spec DAO; insertAdapter inserts its rows. */
public class WorkSpecDaoImpl {
    public final EntityInsertAdapter<WorkSpec> insertAdapter;

    public WorkSpecDaoImpl(EntityInsertAdapter<WorkSpec> insertAdapter) {
        this.insertAdapter = insertAdapter;
    }
}
