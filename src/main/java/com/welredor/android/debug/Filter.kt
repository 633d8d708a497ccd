/*
 * Lists the debug panel's filter choices with their display text, each mapping to a predicate over
 * Timed actions that decides which entries stay.
 */
package com.welredor.android.debug

internal enum class Filter(val text: String) {
    ALL("All"),
    EVENTS("Events"),
    IDENTITY("Identities"),
    TARGETING("Impressions"),
    COHORTS("Cohorts"),
    ;

    val instanceFilter: (Timed) -> Boolean
        get() =
            when (this) {
                // ALL accepts any action whatever its type.
                ALL -> { _ -> true }
                EVENTS -> { action -> action is EventTracked || action is EventPublished }
                IDENTITY -> { action -> action is Identification || action is IdentityPublished }
                TARGETING -> { action -> action is AdRequest }
                COHORTS -> { action -> action is CohortUpdate }
            }
}
