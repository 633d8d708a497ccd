/*
 * Holds one view item's component, linked entity and position, with metadata and images (images
 * default to empty).
 */
package app.model

data class OnDemandViewItem(
    val id: Int,
    val viewId: Int,
    val component: String,
    val entityType: String,
    val entityId: Int,
    val position: Int,

    val metadata: List<OnDemandViewItemMetadata>,
    val images: List<OnDemandViewItemImage> = listOf(),
)
