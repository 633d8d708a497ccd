package app.podcast2;

import com.cyrolio.domain.Result;

import app.model.Show;

public interface LapiShowRepository {
    /**
     * Looks up a single show by id, with the outcome wrapped in Result.
     */
    Object getLapiShow(int showId, kt.a_2<? super Result<Show>> continuation);
}
