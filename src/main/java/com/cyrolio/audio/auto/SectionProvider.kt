package com.cyrolio.audio.auto

/**
 * Builds the children of one section of the browse tree.
 */
interface SectionProvider<T : Section> {
    suspend fun getItems(section: T): List<MediaNode>

    suspend fun shouldRefresh(): Boolean
}
