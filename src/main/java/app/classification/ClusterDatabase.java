/*
 * Stores clustering results in the encrypted table cluster_cvc_table, one row per Cluster, with
 * its points and tags held as Gson JSON text. The write methods open the database with the shared
 * password and do all their rows in one transaction, which commits only if every row succeeds. The
 * read methods rebuild Cluster objects from cursor positions that follow the columns array. Each
 * public method opens its own handle in the database field and closes it in a finally block, so
 * callers need no separate open or close step. Exceptions are caught inside every method, so
 * callers get null, an empty or partial list, or zero rather than an error.
 */
package app.classification;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.util.Pair;

import app.preferences.InstanceNameProvider;
import app.util.DbFileCheck;
import app.visits.EventListFactory;

import com.norrilor.serendipity.internal.dbscan.apache.Cluster;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sqlcipher.DatabaseUtils;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;
import net.sqlcipher.database.SQLiteStatement;

/**
 * The open helper uses schema version 3, and the file name cluster_cvc_table's database shares
 * with DbFileCheck and getDatabasePath.
 */
public final class ClusterDatabase extends SQLiteOpenHelper {

    /**
     * Static, so the password is read from InstanceNameProvider once per process and every later
     * instance reuses it.
     */
    public static String cachedPassword;
    public final String password;
    /**
     * Each method reassigns this field and closes it before returning, so it refers to whichever
     * handle was opened last.
     */
    public SQLiteDatabase database;

    public ClusterDatabase(Context context) {
        // createHook has to be static because super() must run before any instance code, yet the
        // hook needs the context.
        super(context, "cluster_cvc.db", null, 3, createHook(context));
        // The first construction fills the cache from the first element of the provider's pair,
        // and later constructions skip the provider.
        if (cachedPassword == null) {
            password = (String) InstanceNameProvider.getInstanceName(context).first;
            cachedPassword = password;
        } else {
            password = cachedPassword;
        }
        String databasePath = context.getDatabasePath("cluster_cvc.db").getPath();
    }

    // The hook is only used when the database file passes the check; it needs the context before super() runs.
    private static DatabaseHook createHook(Context context) {
        DatabaseHook hook;
        // A null hook is passed to super when the file fails DbFileCheck, so the shared
        // CipherSettingsHolder hook and its application context are set only for files that pass.
        if (DbFileCheck.check(context, "cluster_cvc.db")) {
            hook = CipherSettingsHolder.hook;
            hook.context = context.getApplicationContext();
        } else {
            hook = null;
        }
        return hook;
    }

    /**
     * Cursor reads rely on these positions: 1 label, 3 points JSON, 4 type name, 5 visit count, 6
     * tags JSON.
     */
    public static final String[] columns = {

            "_id",
            "cluster_label",
            "point_count",
            "points",
            "cluster_type",
            "cluster_visit_count",
            "cluster_tags",
            "sl_queued",
            "sl_sent",
    };

    /**
     * Appends one row per cluster and never replaces existing rows, so saving the same labels
     * twice leaves duplicate rows.
     */
    public final void saveClusters(List<Cluster> clusters) {
        long startTime = System.nanoTime();
        try {

            if ((database = getWritableDatabase(password)).isOpen()) {

                // One transaction around all inserts makes a batch of, say, 50 clusters
                // all-or-nothing. If cluster 30 throws, setTransactionSuccessful is skipped and
                // endTransaction in finally rolls back the first 29.
                database.beginTransaction();

                final String sql = "insert into cluster_cvc_table (cluster_label, point_count, points, cluster_type, cluster_visit_count, cluster_tags, sl_queued, sl_sent) values (?, ?, ?, ?, ?, ?, ?, ?)";
                final SQLiteStatement statement = database.compileStatement(sql);

                final Gson gson = new Gson();
                final Type pointsType = new WritePointsTypeToken().type;
                final Type tagsType = new WriteTagsTypeToken().type;

                // The statement is compiled once and then rebound for each cluster, so the SQL is
                // parsed only once per call.
                for (Cluster cluster : clusters) {

                    statement.bindString(1, cluster.getLabel());
                    statement.bindDouble(2, cluster.getPointsCount());
                    statement.bindString(3, gson.toJson(cluster.getPoints(), pointsType));
                    statement.bindString(4, cluster.getType().name());
                    statement.bindDouble(5, cluster.getVisitCount());
                    statement.bindString(6, gson.toJson(cluster.getTags(), tagsType));
                    // New rows always start with sl_queued and sl_sent at 0.
                    statement.bindDouble(7, 0);
                    statement.bindDouble(8, 0);

                    statement.executeInsert();
                    // Clearing the bindings keeps one cluster's values from carrying over to the
                    // next insert.
                    statement.clearBindings();
                }

                database.setTransactionSuccessful();

                long recordCount = DatabaseUtils.queryNumEntries(database, "cluster_cvc_table");
            }
        } catch (IllegalStateException ignored) {
        } catch(SQLException ignored) {
		} catch(Exception e) {
        } finally {
            try {
                if (database!=null && database.isOpen()) {
                    // endTransaction either commits or rolls back depending on whether
                    // setTransactionSuccessful ran. It must come before close, which ends this
                    // handle.
                    database.endTransaction();
                    database.close();
                }
            } catch (Exception ignored) {
            }
        }
    }
    
    /**
     * Each element must be a Pair whose first is a cluster label and whose second is the tag
     * collection. The unchecked cast fails at the loop if another type is passed, and the catch
     * swallows it.
     */
    public final void updateTags(ArrayList clusters) {
        long startTime = System.nanoTime();
        try {
            if ((database = getWritableDatabase(password)).isOpen()) {

                database.beginTransaction();

                final Gson gson = new Gson();
                final Type tagsType = new UpdateTagsTypeToken().type;

                for (Pair<String, ?> cluster : (ArrayList<Pair<String, ?>>) clusters) {

                    ContentValues contentValues = new ContentValues();
                    contentValues.put("cluster_tags", gson.toJson(cluster.second, tagsType));

                    // LIKE matches every row whose label fits the pattern, ignoring ASCII case, so
                    // one pair can update several rows or none. A label with % or _ matches more
                    // widely than an exact comparison would.
                    database.update("cluster_cvc_table", contentValues, "cluster_label LIKE ?", new String[]{cluster.first});
                }    

                database.setTransactionSuccessful();
            }
        } catch (IllegalStateException ignored) {
        } catch(SQLException ignored) {
		} catch(Exception e) {
        } finally {
            try {
                if (database!=null && database.isOpen()) {
                    database.endTransaction();
                    database.close();
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Overwrites cluster_visit_count for each matching label inside one transaction. An empty map
     * commits a transaction that changes nothing.
     */
    public final void updateVisitCounts(HashMap<String, Integer> clusterVisitCounts) {

        long startTime = System.nanoTime();
        try {

            if ((database = getWritableDatabase(password)).isOpen()) {
                database.beginTransaction();

               for (Map.Entry<String, Integer> entry : clusterVisitCounts.entrySet()) {

                    ContentValues contentValues = new ContentValues();
                    contentValues.put("cluster_visit_count", entry.getValue());

                    database.update("cluster_cvc_table", contentValues, "cluster_label LIKE ?", new String[]{entry.getKey()});
                }

                database.setTransactionSuccessful();
            }
        } catch (IllegalStateException ignored) {
        } catch(SQLException ignored) {
		} catch(Exception e) {
        } finally {
            try {
                if (database!=null && database.isOpen()) {
                    database.endTransaction();
                    database.close();
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Returns null when no row has a label matching "home", or when the read fails.
     */
    public final Cluster getHomeCluster() {

        long startTime = System.nanoTime();
        Cluster result = null;
        try {

            if ((database = getReadableDatabase(password)).isOpen()) {

                // The final "1" is the LIMIT, so if duplicate home rows exist, the first one the
                // query returns wins.
                final Cursor cursor = database.query("cluster_cvc_table", columns, "cluster_label LIKE ?", new String[]{"home"}, null, null, null, "1");
                try {

                    final Gson gson = new Gson();
                    final Type pointsType = new ReadHomePointsTypeToken().type;
                    final Type tagsType = new ReadHomeTagsTypeToken().type;

                    if (cursor.moveToFirst()) {

                        final Set points = gson.fromJson(cursor.getString(3), pointsType);
                        final List tags = gson.fromJson(cursor.getString(6), tagsType);
                        // valueOf throws on a stored type name that is not a current enum
                        // constant. The outer catch then leaves result null.
                        result = new Cluster(cursor.getString(1), points, Cluster.ClusterType.valueOf(cursor.getString(4)), cursor.getInt(5), tags);
                    }

                } finally {
                    cursor.close();
                }
            }
        } catch (IllegalStateException ignored) {
        } catch(SQLException ignored) {
		} catch(Exception e) {
        } finally {
            try {
                if (database!=null && database.isOpen()) {
                    database.close();
                }
            } catch (Exception ignored) {
            }
        }
        return result;
    }

    /**
     * Despite its name, this method deletes every row in cluster_cvc_table and then closes the
     * handle. The schema stays in place.
     */
    public final void closeDatabase() {
        try
        {
            if ((database = getWritableDatabase(password)).isOpen()) {
                database.delete("cluster_cvc_table", null, null);
            }
        } catch (IllegalStateException ignored) {
        } catch(SQLException ignored) {
		} catch(Exception e) {
        } finally {
            try
            {
                // There is no null check here. If opening failed, the resulting exception is
                // caught by the surrounding try.
                if (database.isOpen()) {
                    database.close();
                }
            } catch (Exception ignored) {}
        }
        return;
    }

    /**
     * Rows come back in descending point_count order, so index 0 holds the cluster with the most
     * points.
     */
    public final ArrayList<Cluster> getAllClusters() {
        // Default as sorted by point count
        final ArrayList<Cluster> allClusters = EventListFactory.newArrayList();
        try {

            if ((database = getReadableDatabase(password)).isOpen()) {

                final Cursor cursor = database.query("cluster_cvc_table", columns, null, null, null, null, "point_count DESC");
                try {

                    final Gson gson = new Gson();
                    final Type pointsType = new ReadAllPointsTypeToken().type;
                    final Type tagsType = new ReadAllTagsTypeToken().type;

                    // On an empty table, moveToFirst leaves the cursor after the last row, so the
                    // loop never runs and an empty list is returned.
                    cursor.moveToFirst();

                    // A failure on one row, such as bad JSON or an unknown type, exits the loop.
                    // The clusters already added are still returned.
                    while(!cursor.isAfterLast()) {

                        final Set points = gson.fromJson(cursor.getString(3), pointsType);
                        final List tags = gson.fromJson(cursor.getString(6), tagsType);
                        allClusters.add(new Cluster(cursor.getString(1), points, Cluster.ClusterType.valueOf(cursor.getString(4)), cursor.getInt(5), tags));
                        cursor.moveToNext();
                    }

                } finally {
                    cursor.close();
                }
            }
        } catch (IllegalStateException ignored) {
        } catch(SQLException ignored) {
		} catch(Exception ignored) {
        } finally {
            try {
                if (database!=null && database.isOpen()) {
                    database.close();
                }
            } catch (Exception ignored) {}
        }
        return allClusters;
    }

    /**
     * Works like getAllClusters but filters by cluster_type. Matching uses LIKE on the enum name,
     * so the comparison ignores ASCII case.
     */
    public final ArrayList<Cluster> getClustersByType(Cluster.ClusterType clusterType) {

        final ArrayList<Cluster> allClusters = EventListFactory.newArrayList();
        try {

            if ((database = getReadableDatabase(password)).isOpen()) {
                final Cursor cursor = database.query("cluster_cvc_table", columns, "cluster_type LIKE ?", new String[] {clusterType.name()}, null, null, "point_count DESC");
                try {

                    final Gson gson = new Gson();
                    final Type pointsType = new ReadPointsTypeToken().type;
                    final Type tagsType = new ReadTagsTypeToken().type;

                    cursor.moveToFirst();

                    while(!cursor.isAfterLast()) {

                        final Set points = gson.fromJson(cursor.getString(3), pointsType);
                        final List tags = gson.fromJson(cursor.getString(6), tagsType);
                        allClusters.add(new Cluster(cursor.getString(1), points, Cluster.ClusterType.valueOf(cursor.getString(4)), cursor.getInt(5), tags));
                        cursor.moveToNext();
                    }

                } finally {
                    cursor.close();
                }
            }
        } catch (IllegalStateException ignored) {
        } catch(SQLException ignored) {
		} catch(Exception ignored) {
        } finally {
            try {
                if (database!=null && database.isOpen()) {
                    database.close();
                }
            } catch (Exception ignored) {}
        }
        return allClusters;
    }

    /**
     * Returns 0 both for an empty table and for a failed read, so callers cannot tell the two
     * apart.
     */
    public final long getClusterCount() {
        long startTime = System.nanoTime();
        long result = 0L;
        try {

            if ((database = getReadableDatabase(password)).isOpen()) {
                result = DatabaseUtils.queryNumEntries(database, "cluster_cvc_table");
            }
        } catch (IllegalStateException ignored) {
        } catch (SQLException ignored) {
        } catch(Exception ignored) {
        } finally {
            try {
                if (database!=null && database.isOpen()) {
                    database.close();
                }
            } catch (Exception ignored) {}
        }
        return result;
    }

    /**
     * Runs only when the file is first created. The JSON columns and cluster_type are declared not
     * null, so an insert with a null there fails and aborts saveClusters' transaction.
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {

            final String sql = "create table cluster_cvc_table(_id integer primary key autoincrement, cluster_label text not null, point_count integer default 0, points text not null, cluster_type text not null, cluster_visit_count integer default 0, cluster_tags text not null, sl_queued integer default 0, sl_sent integer default 0);";
            db.execSQL(sql);
        }

    /**
     * Any version change drops the table and recreates it with the same schema, so every stored
     * cluster is lost on upgrade.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS cluster_cvc_table");
        final String sql = "create table cluster_cvc_table(_id integer primary key autoincrement, cluster_label text not null, point_count integer default 0, points text not null, cluster_type text not null, cluster_visit_count integer default 0, cluster_tags text not null, sl_queued integer default 0, sl_sent integer default 0);";
        db.execSQL(sql);
    }

    /**
     * Closes the handle most recently stored in the database field before the helper's own close.
     * The field is not cleared, so it keeps pointing at the closed handle.
     */
    @Override
    public final void close() {
        if (database != null) {
            database.close();
        }
        super.close();
    }
}
