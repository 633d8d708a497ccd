package app.episode

/**
 * A page of the app that a link opens; url is the app's own deep link to it.
 */
sealed class QueryScope(val url: String) {
    /** The page of the show with showId. */
    class Show(showId: Int?) : QueryScope("rayo://show/$showId")
}
