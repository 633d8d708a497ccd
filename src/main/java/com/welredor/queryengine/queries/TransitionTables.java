/*
 * Holds four arrays fixed at construction: rows of chars, rows of ints, a flat int array and a
 * flat boolean array. The getters hand back the arrays themselves, with no copy, so a change to
 * their contents is seen by every holder.
 */
package com.welredor.queryengine.queries;

public final class TransitionTables {
   public final char[][] sources;
   public final int[][] targets;
   public final int[] suArray;
   public final boolean[] teArray;

   public TransitionTables(char[][] sources, int[][] targets, int[] suArray, boolean[] teArray) {
      this.sources = sources;
      this.targets = targets;
      this.suArray = suArray;
      this.teArray = teArray;
   }

   public final char[][] getSources() {
      return this.sources;
   }

   public final int[] getSuArray() {
      return this.suArray;
   }

   public final int[][] getTargets() {
      return this.targets;
   }

   public final boolean[] getTeArray() {
      return this.teArray;
   }
}
