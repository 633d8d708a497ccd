/*
 * Splits state handling between two queries: lift uses the first query's delta, while interpret
 * runs the second query's delta and feeds its output through the mapper. The mapper's QueryResult
 * becomes the interpretation.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.state.CRDTState
import events.EventContext

class MappedInterpretQuery (
    private val liftQuery: QueryAggregate,
    private val mapper: (QueryEnvironment, Any?) -> QueryResult,
    private val interpretQuery: QueryAggregate
) : StateInterpreter {
    override fun interpret(state: CRDTState, environment: QueryEnvironment): QueryResult =
        mapper(environment, interpretQuery.delta.interpret(state, environment))

    override fun lift(context: EventContext, environment: QueryEnvironment): CRDTState? =
        liftQuery.delta.lift(context, environment)
}
