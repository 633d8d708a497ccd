/*
 * Declares what a query processor does with one user's state: start from external state and
 * events, process later events, apply environment changes or new external state, and produce a
 * delta string between two query-state snapshots. The static create passes straight to
 * QueryCreator.
 */
package com.welredor.queryengine.queries;

import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import properties.Event;
import properties.PropertyEngine;

public interface QueryProcessor {
   QueryCreator Companion = QueryCreator.INSTANCE;

   static <P> QueryProcessor create(ProjectDefinition definition, PropertyEngine propertyEngine, Function1 eventsLookup, Function1 propertiesLookup) {
      return Companion.create(definition, propertyEngine, eventsLookup, propertiesLookup);
   }

   ProcessResult init(UserState userState, String externalState, List<? extends Event> events);

   ProcessResult process(UserState userState, List<? extends Event> events);

   ProcessResult updateEnvironment(UserState userState, PartialEnvironment environment);

   Pair<ProcessResult, String> updateExternalState(UserState userState, String externalState);

   String calculateDelta(QueryStates previous, QueryStates current);

   Set<String> getQueryIds();
}
