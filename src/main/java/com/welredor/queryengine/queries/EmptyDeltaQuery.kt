/*
 * Delta interpreter that does nothing: interpret returns Unit and lift yields no state for any
 * event.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.state.CRDTState
import events.EventContext

class EmptyDeltaQuery : RawStateInterpreter {
    override fun interpret(state: CRDTState, environment: QueryEnvironment) = Unit
    override fun lift(context: EventContext, environment: QueryEnvironment): CRDTState? = null
}
