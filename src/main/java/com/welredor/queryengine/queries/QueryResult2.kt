/*
 * Pairs an updated user state with the error messages collected while producing it.
 */
package com.welredor.queryengine.queries

data class QueryResult2(val userState: UserState, val errors: List<String>) {
    override fun toString(): String = "Result(userState=$userState, errors=$errors)"
}
