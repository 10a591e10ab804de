/*
 * Keeps the Room EntityInsertAdapter that writes SystemIdInfo rows into the work database.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.work.impl.model.SystemIdInfo;

/** The work database's system-id DAO; insertAdapter inserts its rows. */
public class SystemIdInfoDaoImpl {
    public final EntityInsertAdapter<SystemIdInfo> insertAdapter;

    public SystemIdInfoDaoImpl(EntityInsertAdapter<SystemIdInfo> insertAdapter) {
        this.insertAdapter = insertAdapter;
    }
}
