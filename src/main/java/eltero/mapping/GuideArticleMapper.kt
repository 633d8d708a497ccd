/*
 * Turns article and attachment responses into guide models; attachments are mapped separately and
 * handed to the article mapper.
 */
package eltero.mapping

import guide.GuideArticle
import guide.GuideAttachment
import zendesk.eltero.android.internal.rest.model.ArticleResponseDto
import zendesk.eltero.android.internal.rest.model.AttachmentResponseDto

internal fun ArticleResponseDto.toGuideArticle(attachments: List<GuideAttachment>) = GuideArticle(
    id = a.m,
    title = a.n,
    content = a.d,
    contentPreview = a.s,
    remoteUpdatedDate = a.k,
    attachments = attachments
)

internal fun AttachmentResponseDto.toGuideAttachment(): List<GuideAttachment> {
    // A null a_5 yields an empty list, and a null file name, content type or URL becomes an empty
    // string.
    return a_5?.map { attachment ->
        GuideAttachment(
            id = attachment.i,
            size = attachment.k,
            fileName = attachment.f ?: "",
            contentType = attachment.b ?: "",
            contentUrl = attachment.c ?: ""
        )
    } ?: emptyList()
}
