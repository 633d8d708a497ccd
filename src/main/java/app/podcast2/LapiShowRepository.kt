package app.podcast2

import com.cyrolio.domain.Result

import app.model.Show

interface LapiShowRepository {
    /**
     * Looks up a single show by id, with the outcome wrapped in Result.
     */
    suspend fun getLapiShow(showId: Int): Result<Show>
}
