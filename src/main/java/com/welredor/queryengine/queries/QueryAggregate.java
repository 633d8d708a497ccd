/*
 * Bundles a combining monoid, a raw delta interpreter and a step that turns state into a result.
 */
package com.welredor.queryengine.queries;

public interface QueryAggregate {
   Monoid getQueryMonoid();

   RawStateInterpreter getDelta();

   QueryResultType result(QueryEnvironment environment, Object state);
}
