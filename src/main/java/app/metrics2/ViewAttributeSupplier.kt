/*
 * Supplies a view's id and name as attributes; a null id or name would be stored as
 * JsonDocument.NULL rather than dropped.
 */
package app.metrics2

import app.context.ViewContext

internal class ViewAttributeSupplier(private val viewContext: ViewContext) : AttributeSupplier {
    override fun supply(): List<EnrichmentAttribute> =
        buildList {
            addAttribute("view.id", viewContext.id)
            addAttribute("view.name", viewContext.name)
        }
}
