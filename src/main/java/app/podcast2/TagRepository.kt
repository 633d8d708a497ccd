package app.podcast2

import com.cyrolio.domain.Result

import app.model.Tag2

interface TagRepository {
    /**
     * Looks up one tag by id, wrapped in Result.
     */
    suspend fun getTagById(tagId: Int): Result<Tag2>
}
