/*
 * Turns browse node ids into typed sections and defines how each section forms its own id. Fixed
 * sections are found by exact id. Parameterised sections are found by a name prefix and built from
 * the rest of the id. IdSection appends that remainder to the name, so its ids carry what the
 * factories need to rebuild the section.
 */
package com.cyrolio.audio.auto

sealed class Section(
    val sectionId: SectionId,
    val nodeId: String = sectionId.name,
    val mediaId: String = nodeId,
) {
    companion object {
        const val SECTION_DELIMITER: String = "/"

        fun getSectionFromId(nodeId: String): Section? {
            // Everything up to the first slash is dropped; an id with no slash is used whole.
            val nodeId = nodeId.substringAfter("/")
            var section: Section? = staticSections[NodeId(nodeId)]
            if (section != null) return section
            section =
                dynamicSections.entries
                    .find { nodeId.startsWith(it.key.name) }
                    ?.let { (subSection, factory) ->
                        factory(nodeId.substringAfter(subSection.name))
                    }
            return section
        }

        private val staticSections: Map<NodeId, Section> by lazy {
            // Keyed by nodeId, the SectionId name of each fixed section.
            listOf(
                TopNavSection,
                HomeSection,
                OnAirSection,
                OnDemandSection,
                FavouriteStationsSection,
                ContinueListeningSection,
                RecommendedSection,
            ).associateBy { section -> NodeId(section.nodeId) }
        }

        private val dynamicSections by lazy {
            // Each factory parses the remainder of the id. toInt throws NumberFormatException on
            // non-numeric text, and Folder.valueOf throws IllegalArgumentException on an unknown
            // name; getSectionFromId catches neither.
            mapOf<SectionId, (String) -> IdSection>(
                SectionId.LIBRARY_FOLDER_ to { folderName ->
                    LibraryFolder(LibraryFolder.Folder.valueOf(folderName))
                },
                SectionId.LIBRARY_ to { entityType -> LibrarySection(entityType) },
                SectionId.COLLECTION_ to { collectionId ->
                    CollectionSection(collectionId.toInt())
                },
                SectionId.PODCAST_SHOW_ to { podcastShowId ->
                    PodcastShowSection(podcastShowId.toInt())
                },
                SectionId.RADIO_SHOW_ to { radioShowId ->
                    RadioShowSection(radioShowId.toInt())
                },
            )
        }
    }

    /**
     * The node id, and so the media id, is the section id's name followed by idPart. For example,
     * CollectionSection(42) gets that name with 42 appended.
     */
    abstract class IdSection(
        id: SectionId,
        idPart: String,
    ) : Section(id, id.name + idPart)

    data class LibrarySection(
        val entityType: String,
    ) : IdSection(SectionId.LIBRARY_, entityType) {
        override fun toString() = "Library(entityType=$entityType)"
    }

    @Suppress("EnumNaming")
    data class LibraryFolder(
        val folder: Folder,
    ) : IdSection(SectionId.LIBRARY_FOLDER_, folder.name) {
        enum class Folder {
            ALL,
            RADIO,
            PODCAST,
        }
    }

    data class PodcastShowSection(
        val podcastShowId: Int,
    ) : IdSection(SectionId.PODCAST_SHOW_, podcastShowId.toString()) {
        override fun toString() = "PodcastShow(podcastShowId=$podcastShowId)"
    }

    data class RadioShowSection(
        val showId: Int,
    ) : IdSection(SectionId.RADIO_SHOW_, showId.toString()) {
        override fun toString() = "RadioShow(showId=$showId)"
    }

    data class CollectionSection(
        val collectionId: Int,
    ) : IdSection(SectionId.COLLECTION_, collectionId.toString()) {
        override fun toString() = "Collection(collectionId=$collectionId)"
    }
}
