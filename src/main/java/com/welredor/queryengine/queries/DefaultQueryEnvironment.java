/*
 * Keeps the mutable context a query run sees: the current session and view, segment and lookalike
 * maps, and a segment-activation callback, each replaced whole through its setter. The maps start
 * empty, and the session and view start null until they are set. Time comes from the supplied
 * clock, which is called afresh on every currentTime call.
 */
package com.welredor.queryengine.queries;

import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class DefaultQueryEnvironment implements QueryEnvironment {
   /**
    * Called with no arguments, and its result must be a Number.
    */
   public final Function0 clock;
   public String currentSession;
   public String currentView;
   public Map lookalikeModels;
   public Map segments;
   public Map segmentsArray;
   public Function3 setSegmentActivation;

   public DefaultQueryEnvironment(Function0 clock) {
      this.clock = clock;
      this.segments = MapsKt.emptyMap();
      this.segmentsArray = MapsKt.emptyMap();
      this.lookalikeModels = MapsKt.emptyMap();
      // Default activation callback, used until setSetSegmentActivation replaces it.
      this.setSegmentActivation = QueryEffect$Companion$createDefault$1$setSegmentActivation$1.INSTANCE;
   }

   @Override
   public final String getCurrentView() {
      return this.currentView;
   }

   @Override
   public final void setCurrentView(String value) {
      this.currentView = value;
   }

   @Override
   public final String getCurrentSession() {
      return this.currentSession;
   }

   @Override
   public final void setCurrentSession(String value) {
      this.currentSession = value;
   }

   @Override
   public final Map<String, Map<String, Map<String, Double>>> getLookalikeModels() {
      return this.lookalikeModels;
   }

   @Override
   public final void setLookalikeModels(Map<String, ? extends Map<String, ? extends Map<String, Double>>> value) {
      // Stores the caller's map itself, so later changes to that map show through this
      // environment.
      this.lookalikeModels = value;
   }

   @Override
   public final Map<String, Map<String, Boolean>> getSegments() {
      return this.segments;
   }

   @Override
   public final void setSegments(Map<String, ? extends Map<String, Boolean>> value) {
      this.segments = value;
   }

   @Override
   public final Map<String, List<String>> getSegmentsArray() {
      return this.segmentsArray;
   }

   @Override
   public final void setSegmentsArray(Map<String, ? extends List<String>> value) {
      this.segmentsArray = value;
   }

   @Override
   public final Function3 getSetSegmentActivation() {
      return this.setSegmentActivation;
   }

   @Override
   public final void setSetSegmentActivation(Function3 value) {
      this.setSegmentActivation = value;
   }

   @Override
   public final long currentTime() {
      // A non-Number clock result throws ClassCastException, and a fractional result is truncated,
      // e.g. 12.9 becomes 12.
      return ((Number)this.clock.invoke()).longValue();
   }
}
