/*
 * Pairs an email marketing category with whether it is selected, and toString lists both fields.
 */
package com.cyrolio.domain.model

data class EmailMarketingPreference(
    val type: Type,
    val isSelected: Boolean,
) {
    override fun toString(): String = "EmailMarketingPreference(type=$type, isSelected=$isSelected)"

    enum class Type {
        RAYO,
        COMPETITIONS,
        PARTNERS,
    }
}
