/*
 * A query result that can be read as a boolean or as a number.
 */
package com.welredor.queryengine.queries;

public interface QueryResultType {
   ResultFactory Companion = ResultFactory.INSTANCE;

   boolean asBoolean();

   Number asNumber();
}
