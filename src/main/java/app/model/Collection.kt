/*
 * Holds a collection's id, name and optional sort key, with a fixed text form.
 */
package app.model

data class Collection(
    val id: Int,
    val name: String,
    val sortBy: String?,
) {
    override fun toString(): String {
        return "Collection(id=$id, name=$name, sortBy=$sortBy)"
    }
}
