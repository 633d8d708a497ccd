/*
 * Negates a nullable Boolean, and maps null to false rather than true.
 */
package com.welredor.queryengine.queries

public object NotBooleanId : (Boolean?) -> Boolean {
    override fun invoke(b: Boolean?): Boolean =
        b?.not() ?: false
}
