/*
 * Turns an event into CRDT state within an environment, and reads a QueryResult back out of such
 * state.
 */
package com.welredor.queryengine.queries;

import com.welredor.queryengine.state.CRDTState;

import properties.EventContext;

public interface StateInterpreter {
   CRDTState lift(EventContext event, QueryEnvironment environment);

   QueryResult interpret(CRDTState state, QueryEnvironment environment);
}
