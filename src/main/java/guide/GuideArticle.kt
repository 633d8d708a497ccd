/*
 * Article record whose URL, title and HTML body may be null; attachments are listed separately.
 */
package guide

data class GuideArticle(
    val id: Long,
    val locale: String,
    val htmlUrl: String?,
    val title: String?,
    val htmlBody: String?,
    val attachments: List<GuideAttachment>
)
