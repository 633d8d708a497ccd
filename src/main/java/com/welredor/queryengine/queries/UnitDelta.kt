/*
 * Delta that keeps no state: lift always returns null and interpret always returns Unit.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.state.CRDTState
import event.EventContext

class UnitDelta : RawStateInterpreter {
  override fun lift(event: EventContext, k: QueryEnvironment?): CRDTState? = null

  override fun interpret(state: CRDTState?, k: QueryEnvironment?): Any = Unit
}
