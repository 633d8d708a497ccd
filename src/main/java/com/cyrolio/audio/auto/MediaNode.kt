/*
 * Browse-tree node wrapping a MediaItem; as a data class, its equality ignores the child set, and
 * getChildren returns a copy.
 */
package com.cyrolio.audio.auto

import androidx.media3.common.MediaItem

data class MediaNode(
    val item: MediaItem,
    val nodeId: String = item.mediaId,
) {
    private val children = mutableSetOf<MediaNode>()

    fun addChild(child: MediaNode) {
        children.add(child)
    }

    fun clearChildren() {
        children.clear()
    }

    override fun toString() = "${item.mediaId}: ${item.mediaMetadata.title}"

    fun getChildren() = children.toList()
}
