/*
 * Describes the main registration button: its label, enabled and loading flags, and click action.
 */
package com.cyrolio.audio.ui.registration

data class RegistrationMainButtonData(
    val enabled: Boolean,
    val text: String,
    val loading: Boolean = false,
    val action: () -> Unit,
)
