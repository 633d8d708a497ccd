/*
 * Packages a bootstrap call to the manager's worker as a deferred function, so the caller decides
 * when it runs and gets back the worker's Result2.
 */
package com.welredor.queryengine.queries

import events.QueryContext

internal class QueryManagerBootstrap(
    private val manager: QueryManagerImpl,
    private val updatedUserState: UserState,
    private val sessionId: String,
    private val eventsCache: List<QueryContext>,
) : () -> QueryWorker.Result2 {
    override fun invoke(): QueryWorker.Result2 {
        // The environment carries only sessionId; internal states, external state map and effects
        // all come from updatedUserState.
        return manager.worker.bootstrap(
            internalState = updatedUserState.internalQueryStates,
            externalState = updatedUserState.externalStateMap,
            effects = updatedUserState.effects,
            environment =
                PartialEnvironment(sessionId = sessionId),
            events = eventsCache,
        )
    }
}
