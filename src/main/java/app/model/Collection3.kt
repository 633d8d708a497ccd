package app.model

/**
 * Generated equals compares all three fields; a null collectionId never equals a numeric one.
 */
data class Collection3(override
                       val collectionId: Int?,
                       override val id: Int,
                       val tagId: Int?) : CollectionItem {

	// Printed under the entity's short name "Collection"
	override fun toString(): String =
		"Collection(collectionId=$collectionId, id=$id, tagId=$tagId)"
}
