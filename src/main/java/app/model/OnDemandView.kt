/*
 * Wraps the list of OnDemandViewItem entries that make up one view.
 */
package app.model

data class OnDemandView(
    val items: List<OnDemandViewItem>
)
