/*
 * Turns an event into CRDT state within an environment, and reads an untyped value back out of
 * such state.
 */
package com.welredor.queryengine.queries;

import com.welredor.queryengine.state.CRDTState;

import properties.EventContext;

public interface RawStateInterpreter {
   CRDTState lift(EventContext event, QueryEnvironment environment);

   Object interpret(CRDTState state, QueryEnvironment environment);
}
