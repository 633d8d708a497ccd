package com.cyrolio.domain.repository

interface CollectionRepo {
    /**
     * Tag collections looked up by their collection code.
     */
    enum class TAG(val code: String) {
        ONBOARDING_GENRE_TAGS("onboarding-genres"),
    }
}
