/*
 * Defers running a batch of events through the manager's worker, using userState's internal
 * states, external state map and effects, until the caller invokes it.
 */
package com.welredor.queryengine.queries

import events.QueryContext

internal class QueryManagerProcess(
    private val manager: QueryManagerImpl,
    private val userState: UserState,
    private val events: List<QueryContext>,
) : () -> QueryWorker.Result2 {
    override fun invoke(): QueryWorker.Result2 {
        return manager.worker.processMany(
            internalState = userState.internalQueryStates,
            externalState = userState.externalStateMap,
            effects = userState.effects,
            events = events,
        )
    }
}
