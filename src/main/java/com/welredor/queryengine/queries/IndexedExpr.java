/*
 * Pairs an expression object with an integer position, both fixed at construction and read through
 * getters.
 */
package com.welredor.queryengine.queries;

public final class IndexedExpr {
   public final Object expr;
   public final int index;

   public IndexedExpr(Object expr, int index) {
      this.expr = expr;
      this.index = index;
   }

   public final Object getExpr() {
      return this.expr;
   }

   public final int getIndex() {
      return this.index;
   }
}
