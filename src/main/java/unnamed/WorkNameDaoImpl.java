/*
 * Keeps the Room insert adapter for WorkName rows in a final field set by the constructor; callers
 * insert through insertAdapter directly.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.work.impl.model.WorkName;

/** The work database's work-name DAO; insertAdapter inserts its rows. */
public class WorkNameDaoImpl {
    public final EntityInsertAdapter<WorkName> insertAdapter;

    public WorkNameDaoImpl(EntityInsertAdapter<WorkName> insertAdapter) {
        this.insertAdapter = insertAdapter;
    }
}
