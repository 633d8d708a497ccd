/*
 * Declares the storage operations for alias records keyed by tag: finding and deleting expired
 * aliases, deleting by tag, inserting aliases, and observing all aliases as a stream.
 */
package alias.dao;

import com.welredor.android.identify.db.model.AliasEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public abstract class AliasDao {

    // Tags of all aliases whose expiry is at or before the given time.
    public abstract ArrayList getTagsExpiringAt(final long expiry);

    public abstract void deleteAlias(final String aliasTag);

    /**
     * Reads the expiring tags first, then deletes exactly those tags, and returns them so the
     * caller learns which aliases were removed.
     */
    public List<String> deleteAliasesExpiringAt(final long expiry) {
        final List<String> tags = getTagsExpiringAt(expiry);
        deleteAliases(tags);

        return tags;
    }

    public abstract void deleteAliases(final List<String> tags);

    public abstract List<Long> insertAliases(final AliasEntity... aliases);

    public abstract Flowable<List<AliasEntity>> aliases();
}
