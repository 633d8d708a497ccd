/*
 * A nested route object for changing the date of birth.
 */
package com.cyrolio.audio.ui.navigation

data object ChangeDateOfBirthRoute : NestedRoute("change_date_of_birth") {
    override fun toString(): String = "ChangeDateOfBirth"
}
