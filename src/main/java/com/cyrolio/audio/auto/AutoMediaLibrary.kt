/*
 * Keeps an in-memory index of browse nodes for the car media browser and fills it lazily from
 * per-section providers. getChildren maps an id to a Section. It returns cached children unless
 * the provider asks for a refresh; otherwise it drops the old subtree and stores the provider's
 * items with one level of their children. getRootItem creates the top node. Items are attached
 * only to a section node already in the index.
 */
package com.cyrolio.audio.auto

import androidx.media3.common.MediaItem
import com.cyrolio.data.UserManager

class AutoMediaLibrary(
    private val providers: Map<SectionId, SectionProvider<*>>,
    private val userManager: UserManager,
) {
    /**
     * Every loaded node, keyed by id; the tree shape lives in each node's own child set.
     */
    private val nodes = mutableMapOf<NodeId, MediaNode>()

    /**
     * Depth-first: each child comes before its own descendants. An id missing from the index gives
     * an empty list, and a child's subtree counts only if that child is indexed.
     */
    private fun getDescendants(nodeId: String): List<MediaNode> {
        val node = nodes[NodeId(nodeId)] ?: return emptyList()
        val children = mutableListOf<MediaNode>()
        node.getChildren().forEach {
            children.addAll(listOf(it) + getDescendants(it.nodeId))
        }
        return children
    }

    fun getPlayableChildren(nodeId: String) =
        getDescendants(nodeId).map { it.item }.filter { it.mediaMetadata.isPlayable == true }

    fun debugNodeTree() {}

    suspend fun getChildren(nodeId: String): List<MediaItem> {
        if (nodeId != TopNavSection.mediaId && userManager.getCurrentUser() == null) {
            return listOf()
        }
        val section = Section.getSectionFromId(nodeId)
        val children = nodes[NodeId(nodeId)]?.getChildren()
        if (section == null) {
            return (children ?: listOf()).map { it.item }
        }

        val sectionProvider = providers[section.sectionId] ?: return listOf()
        val shouldRefresh = sectionProvider.shouldRefresh()
        // cached children are served unless the provider asks for a refresh
        if (!shouldRefresh && !children.isNullOrEmpty()) {
            return children.orEmpty().map { it.item }
        }

        // Descendants must be gathered before clearChildren, because afterwards the old subtree
        // can no longer be reached. The section node itself stays indexed.
        getDescendants(section.nodeId).forEach { nodes.remove(NodeId(it.nodeId)) }
        nodes[NodeId(section.nodeId)]?.clearChildren()
        @Suppress("UNCHECKED_CAST")
        (sectionProvider as SectionProvider<Section>).getItems(section).forEach { item ->
            nodes[NodeId(item.nodeId)] = item
            nodes[NodeId(section.nodeId)]?.addChild(item)
            item.getChildren().forEach { child ->
                nodes[NodeId(child.nodeId)] = child
                nodes[NodeId(item.nodeId)]?.addChild(child)
            }
        }
        val items = nodes[NodeId(section.nodeId)]?.getChildren().orEmpty()

        return items.map { it.item }
    }

    fun getItem(id: String): MediaItem? = nodes[NodeId(id)]?.item

    fun getNextItem(
        id: String,
        sectionId: SectionId,
    ): MediaItem? {
        val mediaItems =
            getPlayableChildren(sectionId.name)
                .ifEmpty {
                    // no items to find the next item in
                    return null
                }
        // Wraps around: with three items and the current one at index 2, the index becomes -1, so
        // the first item is returned. An id that is not found also gives -1, and so the first
        // item.
        var currentIndex = mediaItems.indexOfFirst { it.mediaId.substringAfter("/") == id }
        if (currentIndex == mediaItems.lastIndex) {
            currentIndex = -1
        }
        // With a single item the wrap lands on the current item, which takeIf turns into null.
        return mediaItems.getOrNull(currentIndex + 1)?.takeIf { it.mediaId.substringAfter("/") != id }
    }

    fun getPreviousItem(
        id: String,
        sectionId: SectionId,
    ): MediaItem? {
        val mediaItems =
            getPlayableChildren(sectionId.name)
                .ifEmpty {
                    // no items to find the previous item in
                    return null
                }
        val currentIndex = mediaItems.indexOfFirst { it.mediaId.substringAfter("/") == id }
        return mediaItems
            .getOrNull(if (currentIndex == 0) mediaItems.lastIndex else currentIndex - 1)
            ?.takeIf { it.mediaId.substringAfter("/") != id }
    }

    fun getRootItem(): MediaItem {
        val section = TopNavSection
        val existingNode = nodes[NodeId(section.nodeId)]
        if (existingNode != null) {
            return existingNode.item
        }

        val rootItem =
            MediaItemMapper
                .buildMediaItem(
                    title = section.mediaId,
                    mediaId = section.mediaId,
                    isBrowsable = true,
                    false,
                    20,
                )
        return with(MediaItemMapper) { rootItem.toMediaItemNode() }.also {
            nodes[NodeId(section.nodeId)] = it
        }.item
    }
}
