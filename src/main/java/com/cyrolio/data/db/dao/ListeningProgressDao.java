package com.cyrolio.data.db.dao;

import com.cyrolio.data.db.entity.ListeningProgressEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import listening.ListeningProgressExpiry;
import listening.ListeningProgressVisibility;

/**
 * Methods taking a Continuation are suspending calls. They return Object because they may return
 * the suspension marker instead of a result.
 */
public interface ListeningProgressDao {
    Flow getVisibleListeningProgressFlow();

    Object deleteExpired(Continuation<? super Unit> continuation);

    Object getLatestListened(Continuation<? super ListeningProgressEntity> continuation);

    Object getListeningProgress(int id, Continuation<? super ListeningProgressEntity> continuation);

    Object upsert(ListeningProgressEntity listeningProgressEntity, Continuation<? super Unit> continuation);

    /**
     * These varargs updates take no Continuation, so they run on the calling thread.
     */
    void updateExpiry(ListeningProgressExpiry... listeningProgressExpiryArr);

    void updateVisibility(ListeningProgressVisibility... listeningProgressVisibilityArr);
}
