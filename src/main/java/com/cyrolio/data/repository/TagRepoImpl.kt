/*
 * Fetches one tag by id from the API and turns it into a domain Tag2, filling in its image URL
 * from a separate image request. Both requests use the fixed region id on the IO dispatcher. The
 * tag result then passes through two mapping steps, and each step turns a thrown exception into a
 * MappingError failure while keeping the tag response's metadata.
 */
package com.cyrolio.data.repository

import com.cyrolio.data.network.api.Api
import com.cyrolio.data.network.api.dto.TagDTO
import com.cyrolio.domain.CoroutineDispatchers
import com.cyrolio.domain.RayoError
import com.cyrolio.domain.Result
import app.podcast2.TagRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import app.model.Tag2

class TagRepoImpl(
    private val api: Api,
    private val dispatchers: CoroutineDispatchers,
    regionRepo: RegionProvider,
) : TagRepository {

    // The current region is requested, but tags are always loaded for region 1.
    private val regionId: Int

    init {
        regionRepo.getCurrentRegion()
        regionId = 1
    }

    override suspend fun getTagById(id: Int): Result<Tag2> =
        withContext(dispatchers.io) {
            // Each async is awaited right away, so the image request finishes before the tag
            // request starts.
            val tagImages = async { api.getTagImages(regionId, id) }.await()
            val tag = async { api.getTag(regionId, id) }.await()
            // A failed image request or an empty image list leaves the image null, and the tag is
            // still returned.
            val image = tagImages.getOrNull()?.firstOrNull()?.url
            // A tag failure is passed on unchanged, and its error reaches the caller through the
            // second when.
            val tagDto: Result<TagDTO> = when (tag) {
                is Result.Failure -> Result.failure(tag.error)
                is Result.Success -> runCatching { tag.data.copy(imageUrl = image) }
                    .getOrNull()
                    ?.let { Result.success(it, tag.metadata) }
                    ?: Result.failure(RayoError.NetworkError.MappingError("Failed to transform: ${tag.data}"))
            }
            when (tagDto) {
                is Result.Failure -> Result.failure(tagDto.error)
                is Result.Success -> runCatching {
                    tagDto.data.let {
                        // Tags carry no premium flag here, so every tag built here is not premium.
                        Tag2(
                            id = it.id,
                            name = it.name,
                            imageUrl = it.imageUrl,
                            isPremium = false
                        )
                    }
                }
                    .getOrNull()
                    ?.let { Result.success(it, tagDto.metadata) }
                    ?: Result.failure(RayoError.NetworkError.MappingError("Failed to transform: ${tagDto.data}"))
            }
        }
}
