/*
 * Keeps the Room insert adapter for WorkTag rows in a final field set by the constructor; callers
 * insert through insertAdapter directly.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.work.impl.model.WorkTag;

/** The work database's work-tag DAO; insertAdapter inserts its rows. */
public class WorkTagDaoImpl {
    public final EntityInsertAdapter<WorkTag> insertAdapter;

    public WorkTagDaoImpl(EntityInsertAdapter<WorkTag> insertAdapter) {
        this.insertAdapter = insertAdapter;
    }
}
