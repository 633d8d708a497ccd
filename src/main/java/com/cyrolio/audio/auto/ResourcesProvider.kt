package com.cyrolio.audio.auto

/**
 * Strings and drawable uris for the browse tree.
 */
interface ResourcesProvider {
    fun getString(resourceId: Int): String

    fun getDrawablePath(resourceId: Int): String
}
