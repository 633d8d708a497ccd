/*
 * Builds a query processor from a project definition. An Interpreter made from the property engine
 * and both lookups parses the definition's queries into string-keyed state interpreters. These go,
 * with the event segments and the metadata, into a new QueryManagerImpl.
 */
package com.welredor.queryengine.queries;

import com.welredor.queryengine.interpreter.Interpreter;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import properties.PropertyEngine;

public final class QueryCreator {
   public static final QueryCreator INSTANCE = new QueryCreator();

   public final <P> QueryProcessor create(ProjectDefinition definition, PropertyEngine propertyEngine, Function1 eventsLookup, Function1 propertiesLookup) {
      Map<String, StateInterpreter> queries = (new Interpreter(propertyEngine, eventsLookup, propertiesLookup)).parse(definition.queries);
      Map eventSegments = definition.queries.eventSegments;
      Map queriesMetadata = definition.queriesMetadata;
      return new QueryManagerImpl(queries, eventSegments, propertyEngine, queriesMetadata);
   }
}
