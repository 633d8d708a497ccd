/*
 * Builds a new map from two maps, in which the right map's value wins on a shared key.
 */
package com.welredor.queryengine.queries;

import java.util.Map;

import kotlin.collections.builders.MapBuilder;

public abstract class MapMerges {
   public static final <T, U> Map<T, U> merge(Map<T, ? extends U> left, Map<T, ? extends U> right) {
      MapBuilder builder = new MapBuilder();
      builder.putAll(left);
      // Added last, so right wins: {a=1, b=2} with {b=3} gives {a=1, b=3}.
      builder.putAll(right);
      return builder.build();
   }
}
