package com.welredor.queryengine.queries;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.collections.builders.MapBuilder;

/**
 * Combines maps of flag maps. The identity is the empty map, so append(identity, y) returns y's
 * entries unchanged.
 */
public final class MapMergeMonoid implements Monoid {
   public final Map identity = MapsKt.emptyMap();

   /**
    * The result holds the keys of both x and y. A key present only in x keeps its value from x.
    */
   public final Map<String, Map<String, Boolean>> append(Map<String, ? extends Map<String, Boolean>> x, Map<String, ? extends Map<String, Boolean>> y) {
      MapBuilder builder = new MapBuilder();
      builder.putAll(x);

      // Keeps the keys of y; where x has the same key, both inner maps are merged with y's entries winning
      for (Map.Entry<String, ? extends Map<String, Boolean>> entry : y.entrySet()) {
         String key = entry.getKey();
         Map value = entry.getValue();
         Map existing = x.get(key);
         if (existing != null) {
            Map merged = MapMerges.merge(existing, value);
            if (merged != null) {
               value = merged;
            }
         }
         builder.put(key, value);
      }

      return builder.build();
   }

   public final Map<String, Map<String, Boolean>> getIdentity() {
      return this.identity;
   }

   @Override
   public final Object append(Object x, Object y) {
      return append((Map) x, (Map) y);
   }
}
