/*
 * A nested route object for changing the postcode.
 */
package com.cyrolio.audio.ui.navigation

data object ChangePostcodeRoute : NestedRoute("change_postcode") {
    override fun toString(): String = "ChangePostcode"
}
