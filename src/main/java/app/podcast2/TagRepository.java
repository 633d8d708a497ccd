package app.podcast2;

import com.cyrolio.domain.Result;

import app.model.Tag2;

public interface TagRepository {
    /**
     * Looks up one tag by id, wrapped in Result.
     */
    Object getTagById(int tagId, kt.a_2<? super Result<Tag2>> continuation);
}
