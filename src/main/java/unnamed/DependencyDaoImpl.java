/*
 * Holds the Room insert adapter for WorkManager's Dependency rows; the caller supplies the adapter
 * and it is never replaced.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.work.impl.model.Dependency;

/** The work database's dependency DAO; insertAdapter inserts its rows. */
public class DependencyDaoImpl {
    public final EntityInsertAdapter<Dependency> insertAdapter;

    public DependencyDaoImpl(EntityInsertAdapter<Dependency> insertAdapter) {
        this.insertAdapter = insertAdapter;
    }
}
