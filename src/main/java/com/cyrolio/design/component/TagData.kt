/*
 * Plain tag model whose tagType picks one of four kinds.
 */
package com.cyrolio.design.component

data class TagData(val id: Int, val name: String, val isPremium: Boolean, val isHighlighted: Boolean, val tagType: TagType) {
    enum class TagType {
        NO_ICON, FILTER, PLUS_AND_CHECK, HEART
    }
}
