/*
 * Ignores its state, which must be Unit, and returns the result of asking the queries object to
 * activate the configured third party with its id, key, enabled flag and source.
 */
package com.welredor.queryengine.queries

class ThirdPartyQuery(
    override val queryMonoid: Monoid,
    override val delta: RawStateInterpreter,
    private val queries: Queries,
    private val partnerId: String,
    private val partnerKey: String,
    private val isEnabled: Boolean,
    private val partnerSource: String
) : QueryAggregate {
    override fun result(environment: QueryEnvironment, value: Any?): QueryResult3 {
        value as Unit
        return asQueryResultType(queries.activateThirdParty(environment, partnerId, partnerKey, isEnabled, partnerSource))
    }
}
