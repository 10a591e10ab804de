/*
 * Holds the Room insert adapter for WorkManager's Preference rows. It is given at construction and
 * never replaced.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.work.impl.model.Preference;

/** The work database's preference DAO; insertAdapter inserts its rows. */
public class PreferenceDaoImpl {
    public final EntityInsertAdapter<Preference> insertAdapter;

    public PreferenceDaoImpl(EntityInsertAdapter<Preference> insertAdapter) {
        this.insertAdapter = insertAdapter;
    }
}
