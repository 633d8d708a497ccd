/*
 * Reads the current session from the environment, which must be a DefaultQueryEnvironment.
 */
package com.welredor.queryengine.queries

object SessionIdLambda : (QueryEnvironment) -> String? {
    override fun invoke(environment: QueryEnvironment): String? = (environment as DefaultQueryEnvironment).currentSession
}
