package app.model

/**
 * Tags with the same id but a different name, image or flag compare unequal.
 */
data class Tag2(val id: Int,
                val name: String,
                val imageUrl: String?,
                val isPremium: Boolean
) {

	// Printed under the entity's short name "Tag"
	override fun toString(): String =
		"Tag(id=$id, name=$name, imageUrl=$imageUrl, isPremium=$isPremium)"
}
