package com.cyrolio.data.db.dao;

import com.cyrolio.data.db.entity.RecentSearchEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface RecentSearchesDao {
    public static final RecentSearchesDaoCompanion Companion = RecentSearchesDaoCompanion.INSTANCE;

    Object deleteAll(Continuation<? super Unit> continuation);

    /**
     * Returns a Flow. The other two methods are suspending calls that return Object.
     */
    Flow getRecentSearchesFlow(int limit);

    Object upsert(RecentSearchEntity recentSearchEntity, Continuation<? super Unit> continuation);
}
