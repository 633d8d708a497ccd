/*
 * Gender implementation holding an optional free-text description.
 */
package app.model

data class OtherItem(
    val description: String?
) : Gender {
    /**
     * Prints the label Other instead of the class name OtherItem.
     */
    override fun toString(): String = "Other(description=$description)"
}
