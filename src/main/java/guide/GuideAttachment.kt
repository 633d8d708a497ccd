/*
 * Attachment metadata with a file name, content type and URL; size may be null.
 */
package guide

data class GuideAttachment(
    val id: Long,
    val size: Long?,
    val fileName: String,
    val contentType: String,
    val contentUrl: String
)
