package com.welredor.queryengine.queries

/**
 * Applies the inner query only to state recorded for the current session.
 */
class SessionViewQuery(
    override val queryMonoid: Monoid,
    override val delta: RawStateInterpreter,
    private val query: QueryAggregate,
    private val sessionIdOf: (QueryEnvironment) -> String?
) : QueryAggregate {
    override fun result(environment: QueryEnvironment, value: Any?): QueryResult3 {
        value as Queries.SessionResult
        // Stored state only counts for the current session; otherwise the identity is used.
        return query.result(
            environment,
            if (value.sessionId != null && value.sessionId == sessionIdOf(environment)) value.state
            else query.queryMonoid.identity
        )
    }
}
