/*
 * Carries one field's id, value, type name and optional regex or options.
 */
package app.formfields

internal data class FieldData(
    val id: String,
    val value: Any,
    val regex: String? = null,
    val options: List<String>? = null,
    val type: String,
)
