/*
 * Immutable holder for a collection's fields without its items; ascending defaults to false.
 */
package app.model

data class CollectionMetaData(
    val id: Int,
    val name: String,
    val gridImage: String?,
    val heroImage: String?,
    val extraTitle: String?,
    val shortName: String?,
    val sortBy: String?,
    val ascending: Boolean = false
)
