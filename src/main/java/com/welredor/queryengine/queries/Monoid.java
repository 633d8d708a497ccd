/*
 * Pairs a combine operation on untyped values with its identity element.
 */
package com.welredor.queryengine.queries;

public interface Monoid {
   Object getIdentity();

   Object append(Object x, Object y);
}
