/*
 * Stores visited clusters in an encrypted SQLCipher table and reads back the most recent stretch
 * of them. insertClusters writes a batch, turning tags and journey events into JSON and the type
 * enum into its name. loadVisitedClusters rebuilds clusters from those columns, and
 * deleteStartedBefore prunes rows by start time. Each of these opens the database with the key
 * held in password, works through the shared database field and closes it before returning, so
 * callers need no open or close sequence. Failures are swallowed: the database is left unchanged,
 * or no rows are returned.
 */
package app.classification;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import app.preferences.InstanceNameProvider;
import app.support.DbFileCheck;
import app.visits.EventListFactory;
import com.norrilor.serendipity.internal.lifecycle.cluster.VisitedCluster;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;
import net.sqlcipher.database.SQLiteStatement;

public final class VisitedClusterDatabase extends SQLiteOpenHelper {

    /**
     * Set once, by the first constructor call that finds it null, and reused by every later
     * instance, so all instances open the file with the same key.
     */
    public static String instanceName;
    /**
     * Passed as the key to every getReadableDatabase and getWritableDatabase call; it takes the
     * value of instanceName at construction.
     */
    public final String password;
    /**
     * Each operation reassigns this to a fresh handle and closes it at the end; close() only
     * affects whichever handle was stored last.
     */
    public SQLiteDatabase database;

    private static final String DATABASE_NAME = "visited_cluster_cvc.db";
    /**
     * Raising this makes onUpgrade drop the table, discarding every stored row.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String VISITED_CLUSTER_TABLE = "visited_cluster_table";
    private static final String VISITED_CLUSTER_TABLE_ID = "_id";
    private static final String VISITED_CLUSTER_TABLE_ID_CREATE = "_id integer primary key autoincrement, ";
    private static final String VISITED_CLUSTER_TABLE_EVENT_ID = "visited_cluster_id";
    private static final String VISITED_CLUSTER_TABLE_LABEL = "visited_cluster_label";
    private static final String VISITED_CLUSTER_TABLE_LATITUDE = "latitude";
    private static final String VISITED_CLUSTER_TABLE_LONGITUDE = "longitude";
    private static final String VISITED_CLUSTER_TABLE_EVENT_TIMESTAMP = "start";
    private static final String VISITED_CLUSTER_TABLE_EVENT_END = "end";
    private static final String VISITED_CLUSTER_TABLE_OFFSET = "offset";
    private static final String VISITED_CLUSTER_TABLE_TYPE = "visited_cluster_type";
    private static final String VISITED_CLUSTER_TABLE_TAGS = "visited_cluster_tags";
    private static final String VISITED_CLUSTER_TABLE_JOURNEY_EVENTS = "journey_events";
    private static final String VISITED_CLUSTER_TABLE_DURATION = "duration";
    private static final String DATABASE_DROP = "DROP TABLE IF EXISTS visited_cluster_table";
    /**
     * The column order here fixes the bind indexes 1 to 11 used in insertClusters; _id is left out
     * so SQLite assigns it.
     */
    private static final String VISITED_CLUSTER_STATEMENT = "insert into visited_cluster_table (visited_cluster_id, visited_cluster_label, latitude, longitude, start, end, offset, visited_cluster_type, visited_cluster_tags, journey_events, duration) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

    /**
     * Query projection whose order defines the cursor indexes read in loadVisitedClusters, e.g.
     * index 6 is end and index 11 is duration, so reordering it breaks loading.
     */
    public static final String[] columnNames = new String[]{
            VISITED_CLUSTER_TABLE_ID,
            VISITED_CLUSTER_TABLE_EVENT_ID,
            VISITED_CLUSTER_TABLE_LABEL,
            VISITED_CLUSTER_TABLE_LATITUDE,
            VISITED_CLUSTER_TABLE_LONGITUDE,
            VISITED_CLUSTER_TABLE_EVENT_TIMESTAMP,
            VISITED_CLUSTER_TABLE_EVENT_END,
            VISITED_CLUSTER_TABLE_OFFSET,
            VISITED_CLUSTER_TABLE_TYPE,
            VISITED_CLUSTER_TABLE_TAGS,
            VISITED_CLUSTER_TABLE_JOURNEY_EVENTS,
            VISITED_CLUSTER_TABLE_DURATION
    };

    // The shared hook is handed the context and used only when the file check passes.
    private static CipherMigrationHook cipherHook(Context context) {
        CipherMigrationHook hook;
        // When the check fails, the super constructor receives null and opens the database without
        // this hook.
        if (DbFileCheck.check(context, DATABASE_NAME)) {
            hook = StorageLocks.migrationHook;
            // The hook is one shared object, so this overwrites the context stored by any earlier
            // caller.
            hook.context = context.getApplicationContext();
        } else {
            hook = null;
        }
        return hook;
    }

    public VisitedClusterDatabase(Context context) {
        // cipherHook is evaluated as a constructor argument, so the hook is chosen before the
        // helper itself exists.
        super(context, DATABASE_NAME, null, DATABASE_VERSION, cipherHook(context));
        if (instanceName == null) {
            // The first element of the provider's pair becomes the database key for this instance
            // and all later ones.
            instanceName = (String) InstanceNameProvider.provide(context).first;
        }
        password = instanceName;
        context.getDatabasePath(DATABASE_NAME).getPath();
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // The text columns are not null, so a cluster with no id, label, type, tags or journey
        // events cannot be stored; the four integer columns default to 0.
        db.execSQL("create table "
                + VISITED_CLUSTER_TABLE
                + "("
                + VISITED_CLUSTER_TABLE_ID_CREATE
                + VISITED_CLUSTER_TABLE_EVENT_ID
                + " text not null, "
                + VISITED_CLUSTER_TABLE_LABEL
                + " text not null, "
                + VISITED_CLUSTER_TABLE_LATITUDE
                + " real not null, "
                + VISITED_CLUSTER_TABLE_LONGITUDE
                + " real not null, "
                + VISITED_CLUSTER_TABLE_EVENT_TIMESTAMP
                + " integer default 0, "
                + VISITED_CLUSTER_TABLE_EVENT_END
                + " integer default 0, "
                + VISITED_CLUSTER_TABLE_OFFSET
                + " integer default 0, "
                + VISITED_CLUSTER_TABLE_TYPE
                + " text not null, "
                + VISITED_CLUSTER_TABLE_TAGS
                + " text not null, "
                + VISITED_CLUSTER_TABLE_JOURNEY_EVENTS
                + " text not null, "
                + VISITED_CLUSTER_TABLE_DURATION
                + " integer default 0);");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops rather than migrates, then repeats the onCreate schema, which must stay identical
        // to it.
        db.execSQL(DATABASE_DROP);
        db.execSQL("create table "
                + VISITED_CLUSTER_TABLE
                + "("
                + VISITED_CLUSTER_TABLE_ID_CREATE
                + VISITED_CLUSTER_TABLE_EVENT_ID
                + " text not null, "
                + VISITED_CLUSTER_TABLE_LABEL
                + " text not null, "
                + VISITED_CLUSTER_TABLE_LATITUDE
                + " real not null, "
                + VISITED_CLUSTER_TABLE_LONGITUDE
                + " real not null, "
                + VISITED_CLUSTER_TABLE_EVENT_TIMESTAMP
                + " integer default 0, "
                + VISITED_CLUSTER_TABLE_EVENT_END
                + " integer default 0, "
                + VISITED_CLUSTER_TABLE_OFFSET
                + " integer default 0, "
                + VISITED_CLUSTER_TABLE_TYPE
                + " text not null, "
                + VISITED_CLUSTER_TABLE_TAGS
                + " text not null, "
                + VISITED_CLUSTER_TABLE_JOURNEY_EVENTS
                + " text not null, "
                + VISITED_CLUSTER_TABLE_DURATION
                + " integer default 0);");
    }

    public final void openReadableDatabase() {
        // Sets the shared handle that loadVisitedClusters then queries.
        database = this.getReadableDatabase(password);
    }

    @Override
    public final void close() {
        // Guards against close() being called before any operation has assigned a handle.
        if (database != null) {
            database.close();
        }
    }

    public final void insertClusters(final ArrayList<VisitedCluster> clusters) {

        try {
            database = this.getWritableDatabase(password);
            if (database.isOpen()) {
                Gson gson = new Gson();
                // Explicit generic Types tell Gson the element types of the lists, which erasure
                // would otherwise hide; the load path reads these columns with
                // JourneyEventsLoadType and ClusterTagsLoadType.
                Type eventType = new JourneyEventsType().type;
                Type tagsType = new ClusterTagsType().type;

                // One transaction covers the whole batch. If any row fails,
                // setTransactionSuccessful is skipped and endTransaction in finally rolls back
                // every row of this call; an empty list commits nothing.
                database.beginTransaction();
                // Compiled once and rebound for each cluster; clearBindings resets all
                // placeholders between rows.
                SQLiteStatement statement = database.compileStatement(VISITED_CLUSTER_STATEMENT);
                for (VisitedCluster cluster : clusters) {
                    statement.bindString(1, cluster.getVisitedClusterId());
                    statement.bindString(2, cluster.getClusterLabel());
                    statement.bindDouble(3, cluster.getLatitude());
                    statement.bindDouble(4, cluster.getLongitude());
                    statement.bindLong(5, cluster.getStartTime());
                    statement.bindLong(6, cluster.getEndTime());
                    statement.bindLong(7, cluster.getOffset());
                    // Stored as the enum's name so loadVisitedClusters can restore it with
                    // valueOf; renaming a constant leaves older rows unreadable.
                    statement.bindString(8, cluster.getVisitedClusterType().name());
                    statement.bindString(9, gson.toJson(cluster.getClusterTags(), tagsType));
                    statement.bindString(10, gson.toJson(cluster.getJourneyEvents(), eventType));
                    statement.bindLong(11, cluster.getDuration());
                    statement.executeInsert();
                    statement.clearBindings();
                }
                database.setTransactionSuccessful();
            }
        } catch (IllegalStateException ignored) {
        } catch (SQLException ignored) {
        } catch (Exception ignored) {
        } finally {
            try {
                // Ends the transaction, committing or rolling back, then closes the handle, so no
                // connection stays open between operations.
                if (database.isOpen()) {
                    database.endTransaction();
                    database.close();
                }
            } catch (Exception ignored) {
            }
        }
    }

    public final void deleteStartedBefore(final long time) {
        try {
            database = this.getWritableDatabase(password);
            if (database.isOpen()) {
                database.beginTransaction();
                // The test is strictly less than. With time 1000, a row starting at 999 is removed
                // and one starting at 1000 stays; rows with the default start of 0 go for any
                // positive time.
                String whereClause = VISITED_CLUSTER_TABLE_EVENT_TIMESTAMP + " < " + time;
                database.delete(VISITED_CLUSTER_TABLE, whereClause, null);
                database.setTransactionSuccessful();
            }
        } catch (IllegalStateException ignored) {
        } catch (SQLException ignored) {
        } catch (Exception ignored) {
        } finally {
            try {
                if (database.isOpen()) {
                    database.endTransaction();
                    database.close();
                }
            } catch (Exception ignored) {
            }
        }
    }

    public final ArrayList<VisitedCluster> loadVisitedClusters() {
        Cursor cursor = null;
        ArrayList<VisitedCluster> clusters = EventListFactory.create();
        try {
            openReadableDatabase();
            if (database.isOpen()) {

                // Finds the single VISITED row with the latest end time, using end DESC with a
                // limit of 1.
                cursor = database.query(
                        VISITED_CLUSTER_TABLE,
                        columnNames,
                        VISITED_CLUSTER_TABLE_TYPE + " LIKE ?",
                        new String[]{VisitedCluster.VisitedClusterType.VISITED.name()},
                        null,
                        null,
                        VISITED_CLUSTER_TABLE_EVENT_END + " DESC",
                        "1");
                if (cursor.moveToFirst()) {
                    // Index 6 is end in columnNames; it is turned into a string because query
                    // selection arguments are strings.
                    String endTimestamp = Long.toString(cursor.getLong(6));
                    cursor.close();
                    // This second pass takes every row of any type that ends at or after that
                    // time, earliest end first. Example: VISITED rows ending at 100 and 200 plus
                    // another row ending at 250 yield the rows at 200 and 250.
                    cursor = database.query(
                            VISITED_CLUSTER_TABLE,
                            columnNames,
                            VISITED_CLUSTER_TABLE_EVENT_END + " >= ?",
                            new String[]{endTimestamp},
                            null,
                            null,
                            VISITED_CLUSTER_TABLE_EVENT_END + " ASC"
                    );

                    Gson gson = new Gson();
                    Type journeyEventsType = new JourneyEventsLoadType().type;
                    Type tagsType = new ClusterTagsLoadType().type;
                    ArrayList<VisitedCluster> loaded = new ArrayList<>();
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        // The constructor takes duration (index 11) before offset (index 7),
                        // unlike the column order.
                        VisitedCluster cluster = new VisitedCluster(cursor.getString(1), cursor.getString(2), cursor.getDouble(3), cursor.getDouble(4), cursor.getLong(5), cursor.getLong(6), cursor.getLong(11), cursor.getLong(7));
                        // An unknown type name throws here. The catch-all below then returns none
                        // of the rows read before it.
                        cluster.setVisitedClusterType(VisitedCluster.VisitedClusterType.valueOf(cursor.getString(8)));
                        // Index 10 holds journey events and index 9 holds tags, the reverse of the
                        // order the setters are called in here.
                        cluster.setJourneyEvents((List) gson.fromJson(cursor.getString(10), journeyEventsType));
                        cluster.setClusterTags((List) gson.fromJson(cursor.getString(9), tagsType));
                        loaded.add(cluster);
                        cursor.moveToNext();
                    }
                    clusters.addAll(loaded);
                }
                // Closes whichever cursor is current: the first query's when no VISITED row
                // exists, otherwise the second's.
                if (!cursor.isClosed()) cursor.close();
            }
        } catch (IllegalStateException ignored) {
        } catch (SQLException ignored) {
        } catch (Exception ignored) {
        } finally {
            try {
                if (cursor != null && !cursor.isClosed()) cursor.close();
                // Closes the handle after every load, so the database field is closed when this
                // method returns.
                if (database.isOpen()) database.close();
            } catch (Exception e) {
            }
        }
        // On any failure, this returns the list with none of the loaded rows added.
        return clusters;
    }
}
