package app.model

data class OtherItem(
    val description: String?
) : OnDemandViewItem {
    /**
     * Replaces the generated toString so output reads "Other(...)" rather than "OtherItem(...)".
     */
    override fun toString(): String = "Other(description=$description)"
}
