/*
 * Wraps an Android string resource id that gives the text of an input error.
 */
package app.resetscreen

import androidx.annotation.StringRes

data class InputErrorMessage(
    @StringRes val stringResource: Int,
)
