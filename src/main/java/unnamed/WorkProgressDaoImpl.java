/*
 * Keeps the Room insert adapter for WorkProgress rows in a final field set by the constructor;
 * callers insert through insertAdapter directly.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.work.impl.model.WorkProgress;

/** The work database's work-progress DAO; insertAdapter inserts its rows. */
public class WorkProgressDaoImpl {
    public final EntityInsertAdapter<WorkProgress> insertAdapter;

    public WorkProgressDaoImpl(EntityInsertAdapter<WorkProgress> insertAdapter) {
        this.insertAdapter = insertAdapter;
    }
}
