/*
 * A nested route object for changing the gender.
 */
package com.cyrolio.audio.ui.navigation

data object ChangeGenderRoute : NestedRoute("change_gender") {
    override fun toString(): String = "ChangeGender"
}
