/*
 * Declares the Room queries over the subscriptions table: lookups by entity_id, lists filtered by
 * entity_type, selection flags and counts, upserts, deletes, and a paged listing. Methods that
 * return Flow re-emit whenever the tables they observe change, while suspend methods run once.
 * deleteAndUpsert is the only method with a body, and @Transaction makes the implementation run
 * its deletes and its upsert as one unit.
 */
package com.cyrolio.data.db.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.cyrolio.data.db.entity.SubscriptionEntity
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.Flow

@Dao
interface SubscriptionsDao {

    /**
     * An id with no row yields null rather than throwing.
     */
    @Query("SELECT * FROM subscriptions WHERE entity_id = :id")
    suspend fun getSubscription(id: Int): SubscriptionEntity?

    @Query("SELECT * FROM subscriptions WHERE entity_id = :id")
    fun getSubscriptionFlow(id: Int): Flow<SubscriptionEntity?>

    @Query(
        """
            SELECT * FROM subscriptions
            WHERE entity_type = :entityType
            ORDER BY updated_at DESC
        """
    )
    /**
     * Newest updated_at comes first. In descending order SQLite places rows with a NULL updated_at
     * after all dated rows.
     */
    suspend fun getSubscriptions(entityType: String): List<SubscriptionEntity>?

    @Upsert
    suspend fun upsert(subscription: SubscriptionEntity)

    /**
     * All entities in the list are written in one transaction, so a failure on any one of them
     * keeps none.
     */
    @Upsert
    suspend fun upsert(subscription: List<SubscriptionEntity>)

    @Query(
        """
            SELECT * FROM subscriptions
            WHERE entity_type = 'listenagain'
            AND expires_at < :expiresAt
            ORDER BY expires_at ASC
            LIMIT 10
        """
    )
    /**
     * The default cutoff is computed once, when the Flow is created, so it stays fixed while the
     * Flow is collected. A row with NULL expires_at fails the less-than test and is never
     * returned. At most ten listenagain rows are returned, soonest expiry first.
     */
    fun getSoonExpiringEpisodesFlow(
        // Defaults to four days from now, in epoch seconds.
        expiresAt: Long = Instant.now().plus(4, ChronoUnit.DAYS).epochSecond
    ): Flow<List<SubscriptionEntity>?>

    @Query(
        """
            SELECT * FROM subscriptions
            WHERE entity_type IN (:showTypes)
            ORDER BY updated_at DESC
            LIMIT 10
        """
    )
    /**
     * Returns the ten most recently updated rows across all the given types together, not ten rows
     * per type.
     */
    fun getRecentlyUpdatedShowsFlow(showTypes: List<String>): Flow<List<SubscriptionEntity>?>

    /**
     * Only rows stored with selected exactly 1 match; the entity binders always write 1 or 0.
     */
    @Query("SELECT entity_id FROM subscriptions WHERE entity_type = :entityType AND selected = 1 ")
    suspend fun getSelectedIds(entityType: String): List<Int>

    /**
     * An id that is not present deletes nothing and raises no error.
     */
    @Query("DELETE FROM subscriptions WHERE entity_id = :id")
    suspend fun delete(id: Int)

    @Query(
        """
            DELETE FROM subscriptions WHERE entity_type = :type
        """
    )
    suspend fun deleteAllOfType(type: String)


    /**
     * selected is a raw Int that is written as given. Readers treat any non-zero value as
     * selected.
     */
    @Query("UPDATE subscriptions SET selected = :selected WHERE entity_id = :subscriptionId")
    suspend fun setSubscriptionSelected(subscriptionId: Int, selected: Int)

    @Query("UPDATE subscriptions SET selected = :selected WHERE entity_type = :type")
    suspend fun setAllSubscriptionsSelected(type: String, selected: Int)

    @Query(
        """
            SELECT COUNT(*) FROM subscriptions
            WHERE selected = :selected
            AND entity_type = :entityType
        """
    )
    /**
     * Counts rows whose selected equals the given value. Pass 1 to get the selected count and 0 to
     * get the unselected count.
     */
    fun getSelectionCountFlow(entityType: String, selected: Int): Flow<Int>

    @Query(
        """
        SELECT COUNT(*) FROM subscriptions
        WHERE entity_type IN ('listenagain', 'listenagain_show', 'podcast_episode', 'podcast')
    """
    )
    /**
     * The four counted types are fixed in the SQL. Rows of any other type are never counted.
     */
    fun getSubscriptionCountFlow(): Flow<Int>

    /**
     * Sorted by title in descending order. Rows with a NULL title come last.
     */
    @Query("SELECT * FROM subscriptions ORDER BY title DESC")
    fun getSubscriptionsPagingSource(): PagingSource<Int, SubscriptionEntity>

    @Transaction
    suspend fun deleteAndUpsert(entityTypes: List<String>, preferences: List<SubscriptionEntity>) {
        // Every row of each listed type is deleted first, so a row of those types that is missing
        // from preferences disappears. An entity whose type is not in entityTypes is still
        // upserted.
        entityTypes.forEach { deleteAllOfType(it) }
        upsert(preferences)
    }

}
