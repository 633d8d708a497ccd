package upsell

/** Station image URLs for the premium upsell card: the overlapping row and the grid. */
data class PremiumUpsellImages(val overlapping: List<String>, val grid: List<String>)
