package app.model

/**
 * One entry of a collection: a station, tag, episode or collection, with the id of the collection
 * it came from (null when unknown).
 */
interface CollectionItem {
    val collectionId: Int?
    val id: Int
}
