/*
 * Builds data-access objects for one database on demand. Every invoke constructs a fresh DAO and
 * passes it the stored database. Nothing is cached between calls, and the id fixed at construction
 * picks the implementation.
 */
package app.database.migrations;

import com.cyrolio.data.db.AppDatabase_Impl;
import com.cyrolio.data.db.dao.ListeningProgressDaoImpl;
import com.cyrolio.data.db.dao.PreferencesDao_Impl;
import com.cyrolio.data.db.dao.RecentSearchDaoImpl;
import com.cyrolio.data.db.dao.StationSplitDaoImpl;
import com.cyrolio.data.db.dao.SubscriptionsDao_Impl;
import com.cyrolio.data.db.dao.UserDaoImpl;

// Creates the DAO selected by id for the given database.
public final class DaoProvider implements kotlin.jvm.functions.Function0 {
    public final int id;
    public final AppDatabase_Impl database;

    public DaoProvider(AppDatabase_Impl database, int id) {
        this.id = id;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return new UserDaoImpl(this.database);
            case 1:
                return new ListeningProgressDaoImpl(this.database);
            case 2:
                return new RecentSearchDaoImpl(this.database);
            case 3:
                return new PreferencesDao_Impl(this.database);
            case 4:
                return new StationSplitDaoImpl(this.database);
            // Every id outside 0 to 4, such as 5 or -1, builds a SubscriptionsDao_Impl.
            default:
                return new SubscriptionsDao_Impl(this.database);
        }
    }
}
