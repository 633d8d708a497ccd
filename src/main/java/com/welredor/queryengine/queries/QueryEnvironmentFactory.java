/*
 * Shared factory that wraps a clock in a new DefaultQueryEnvironment, the same result that
 * QueryEnvironment.createDefault gives.
 */
package com.welredor.queryengine.queries;

import kotlin.jvm.functions.Function0;

public final class QueryEnvironmentFactory {
   public static final QueryEnvironmentFactory DEFAULT = new QueryEnvironmentFactory();

   public final QueryEnvironment createDefault(Function0 clock) {
      return new DefaultQueryEnvironment(clock);
   }
}
