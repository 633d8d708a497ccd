/*
 * A nested route object for changing the name.
 */
package com.cyrolio.audio.ui.navigation

data object ChangeNameRoute : NestedRoute("change_name") {
    override fun toString(): String = "ChangeName"
}
