/*
 * Data class grouping an author, metadata and an Upload, compared field by field in equals.
 */
package app.rest.serializers

import zendesk.conversationkit.android.internal.rest.model.AuthorDto
import zendesk.conversationkit.android.internal.rest.model.MetadataDto

data class UploadFileDto(
    val author: AuthorDto,
    val metadata: MetadataDto,
    val upload: Upload
)
