/*
 * Defers an environment change to the manager's worker until invoked. It chooses between a plain
 * external-state refresh and a full environment update, both reading the same three parts of
 * userState.
 */
package com.welredor.queryengine.queries

internal class QueryManagerUpdateEnvironment(
    private val environment: PartialEnvironment,
    private val manager: QueryManagerImpl,
    private val userState: UserState,
) : () -> QueryWorker.Result2 {
    override fun invoke(): QueryWorker.Result2 {
        // An empty environment only refreshes the external state.
        return if (environment == PartialEnvironment()) {
            manager.worker.updateExternalState(
                internalState = userState.internalQueryStates,
                externalState = userState.externalStateMap,
                effects = userState.effects,
            )
        } else {
            // Only this path passes launchSideEffects, a bound reference to
            // userState.setSegmentActivation, which lets the worker call back into userState.
            manager.worker.updateEnvironment(
                internalState = userState.internalQueryStates,
                externalState = userState.externalStateMap,
                effects = userState.effects,
                partialEnvironment = environment,
                launchSideEffects = userState::setSegmentActivation,
            )
        }
    }
}
