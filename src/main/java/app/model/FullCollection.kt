/*
 * Carries the same fields as CollectionMetaData plus the FullCollectionItem entries the collection
 * contains.
 */
package app.model

data class FullCollection(
    val id: Int,
    val name: String,
    val gridImage: String?,
    val heroImage: String?,
    val extraTitle: String?,
    val shortName: String?,
    val sortBy: String?,
    val ascending: Boolean = false,
    val items: List<FullCollectionItem>
)
