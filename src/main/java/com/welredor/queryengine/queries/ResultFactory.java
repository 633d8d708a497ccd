/*
 * Shared factory that picks by overload: a Number becomes a NumberResult, and a boolean becomes a
 * BooleanResult.
 */
package com.welredor.queryengine.queries;

public final class ResultFactory {
   public static final ResultFactory INSTANCE = new ResultFactory();

   public final QueryResultType invoke(Number value) {
      return new NumberResult(value);
   }

   public final QueryResultType invoke(boolean value) {
      return new BooleanResult(value);
   }
}
