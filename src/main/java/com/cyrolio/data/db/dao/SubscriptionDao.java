/*
 * Declares subscription table operations as Kotlin suspend functions seen from Java: each one-shot
 * method takes a Continuation and returns Object, while the Flow and PagingSource methods return
 * streams or paged sources without suspending. Selection state is passed as an int.
 */
package com.cyrolio.data.db.dao;

import androidx.paging.PagingSource;

import com.cyrolio.data.db.entity.SubscriptionEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Interface for accessing subscriptions in the local database.
 */
public abstract interface SubscriptionDao {
  /**
   * The Continuation receives the subscriptions of the given entity type when the suspended call
   * completes.
   */
  public abstract Object getSubscriptions(final String entityType,
      final Continuation<? super List<SubscriptionEntity>> $completion);

  public abstract Object upsert(final SubscriptionEntity subscription,
      final Continuation<? super Unit> $completion);

  public abstract Object delete(final int id, final Continuation<? super Unit> $completion);

  public abstract Object deleteAndUpsert(final List<String> entityTypes,
      final List<SubscriptionEntity> subscriptions, final Continuation<? super Unit> $completion);

  public abstract Object deleteAllOfType(final String type,
      final Continuation<? super Unit> $completion);

  /**
   * Returns a Flow, so callers observe the count as it changes instead of awaiting a single value.
   */
  public abstract Flow getSelectionCountFlow(final String type, final int selected);

  public abstract Object getSelectedIds(final String type,
      final Continuation<? super List<Integer>> $completion);

  /**
   * Overload of the single-entity upsert that takes a whole list of subscriptions in one call.
   */
  public abstract Object upsert(final List<SubscriptionEntity> subscriptions,
      final Continuation<? super Unit> $completion);

  public abstract Object setSubscriptionSelected(final int id, final int selected,
      final Continuation<? super Unit> $completion);

  public abstract Object setAllSubscriptionsSelected(final String type, final int selected,
      final Continuation<? super Unit> $completion);

  public abstract Flow getSubscriptionFlow(final int id);

  public abstract Flow getSubscriptionCountFlow();

  public abstract Object getSubscription(final int id,
      final Continuation<? super SubscriptionEntity> $completion);

  public abstract Flow getRecentlyUpdatedShowsFlow(final List<String> types);

  /**
   * The argument is a point in time counted in epoch seconds, as a long.
   */
  public abstract Flow getSoonExpiringEpisodesFlow(
      final long expiresAtEpochSecond);

  public abstract PagingSource getSubscriptionsPagingSource();
}
