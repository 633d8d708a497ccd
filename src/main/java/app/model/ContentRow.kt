/*
 * Models the kinds of content row as a closed set; every row carries an id, and only the for-you
 * grid also carries its episodes.
 */
package app.model

sealed class ContentRow {
    abstract val id: Int

    data class Hero(override val id: Int) : ContentRow()
    data class Carousel(override val id: Int) : ContentRow()
    data class Grid(override val id: Int) : ContentRow()
    data class CollectionList(override val id: Int) : ContentRow()
    data class ForYouGrid(
        override val id: Int,
        val episodes: List<CollectionItem>,
    ) : ContentRow()
}
