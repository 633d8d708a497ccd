/*
 * Wraps one boolean as a query result that reads either as itself or as a number, true giving 1
 * and false 0. Each instance method hands its field to a static counterpart that takes the raw
 * boolean, so the same logic works on a boxed result and on a plain value.
 */
package com.welredor.queryengine.queries;

public final class BooleanResult implements QueryResultType {
   public final boolean value;

   public static String toString_impl(boolean value) {
      return "BooleanResult(value=" + value + ")";
   }

   @Override
   public final String toString() {
      return toString_impl(this.value);
   }

   public final boolean unbox_impl() {
      return this.value;
   }

   /**
    * The hash is 1 for true and 0 for false, so equal values always hash alike.
    */
   public static int hashCode_impl(boolean value) {
      return value ? 1 : 0;
   }

   @Override
   public final int hashCode() {
      return hashCode_impl(this.value);
   }

   public static boolean equals_impl(boolean value, Object other) {
      // Only another BooleanResult with the same flag is equal; any other type, even a number
      // result holding 1, is unequal.
      if (!(other instanceof BooleanResult)) {
         return false;
      } else {
         return value == ((BooleanResult)other).value;
      }
   }

   @Override
   public final boolean equals(Object other) {
      return equals_impl(this.value, other);
   }

   public final boolean getValue() {
      return this.value;
   }

   public static boolean constructor_impl(boolean value) {
      return value;
   }

   public static final BooleanResult box_impl(boolean value) {
      return new BooleanResult(value);
   }

   @Override
   public final Number asNumber() {
      return asNumber_impl(this.value);
   }

   public static Number asNumber_impl(boolean value) {
      // Boxes an Integer, 1 or 0, not a Double.
      return value ? 1 : 0;
   }

   @Override
   public final boolean asBoolean() {
      return this.value;
   }

   public static boolean asBoolean_impl(boolean value) {
      return value;
   }

   public BooleanResult(boolean value) {
      this.value = value;
   }

   public static final boolean equals_impl0(boolean first, boolean second) {
      return first == second;
   }
}
