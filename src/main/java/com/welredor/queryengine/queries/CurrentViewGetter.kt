/*
 * Returns the current view from the environment; the cast means any environment other than
 * DefaultQueryEnvironment throws.
 */
package com.welredor.queryengine.queries

object CurrentViewGetter : (QueryEnvironment) -> String {
  override fun invoke(k: QueryEnvironment): String = (k as DefaultQueryEnvironment).currentView
}
