/*
 * Declares the context that queries run in: a clock, the current session and view, segment maps,
 * lookalike model tables and a three-argument segment-activation callback, each readable and
 * replaceable. The static createDefault and the Companion factory both build a
 * DefaultQueryEnvironment around the given clock.
 */
package com.welredor.queryengine.queries;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public interface QueryEnvironment {
   QueryEnvironmentFactory Companion = QueryEnvironmentFactory.DEFAULT;

   static QueryEnvironment createDefault(Function0 clock) {
      return new DefaultQueryEnvironment(clock);
   }

   long currentTime();

   String getCurrentSession();

   void setCurrentSession(String value);

   String getCurrentView();

   void setCurrentView(String value);

   Map<String, Map<String, Map<String, Double>>> getLookalikeModels();

   void setLookalikeModels(Map<String, ? extends Map<String, ? extends Map<String, Double>>> value);

   Map<String, Map<String, Boolean>> getSegments();

   void setSegments(Map<String, ? extends Map<String, Boolean>> value);

   Map<String, List<String>> getSegmentsArray();

   void setSegmentsArray(Map<String, ? extends List<String>> value);

   Function3 getSetSegmentActivation();

   void setSetSegmentActivation(Function3 value);
}
