/*
 * A nested route object for changing the password.
 */
package com.cyrolio.audio.ui.navigation

data object ChangePasswordRoute : NestedRoute("change_password") {
    override fun toString(): String = "ChangePassword"
}
