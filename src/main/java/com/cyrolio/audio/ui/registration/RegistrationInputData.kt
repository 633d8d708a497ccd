/*
 * Bundles a registration input field's title, text and change callback with optional password and
 * calendar handling.
 */
package com.cyrolio.audio.ui.registration

/**
 * Beyond title, text and onTextUpdated, the defaults leave every mode off, input enabled and the
 * callbacks doing nothing.
 */
data class RegistrationInputData(
    val title: String,
    val text: String,
    val onTextUpdated: (String) -> Unit,
    val passwordMode: Boolean = false,
    val calendarMode: Boolean = false,
    val supportPasswordMode: Boolean = false,
    val textInputEnabled: Boolean = true,
    val passwordIconClicked: () -> Unit = {},
    val calendarDialogDismissed: () -> Unit = {},
    val onCalendarDateConfirmation: (String) -> Unit = {},
    val showCalendarDialog: () -> Unit = {},
)
