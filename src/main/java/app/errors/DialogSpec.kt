/*
 * Sealed dialog descriptions: a nested sealed AbstractDialog, plus two data classes holding title
 * and description.
 */
package app.errors

sealed class DialogSpec {
    sealed class AbstractDialog : DialogSpec()

    data class BasicAlertDialog(
        val titleId: Int,
        val description: String,
    ) : DialogSpec()

    data class AlertDialog(
        val titleId: Int,
        val descriptionId: Int,
    ) : DialogSpec()
}
