/*
 * Immutable data class describing one file to upload; equality compares every field.
 */
package app.rest.serializers

data class Upload(
    val uri: String,
    val name: String,
    val size: Long,
    val mimeType: String
)
