/*
 * Pairs a button's label with its click callback, which defaults to a no-op.
 */
package com.cyrolio.audio.ui.registration

data class RegistrationTextButtonData(
    val text: String,
    val action: () -> Unit = {},
)
