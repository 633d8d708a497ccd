/*
 * Supplies the instance and session identifiers from the provider as enrichment attributes.
 */
package app.metrics2

import metrics.SessionInformationProvider

/**
 * Session information in the form of identifiers.
 */
class SessionInformationSupplier(
    private val sessionInformationMetrics: SessionInformationProvider,
) : AttributeSupplier {
    /**
     * Both identifiers are read from the provider again on each call to supply.
     */
    override fun supply(): List<EnrichmentAttribute> = buildList<EnrichmentAttribute> {
        // Dynatrace-specific dimensions
        addAttribute("dt.rum.instance.id", sessionInformationMetrics.instanceId)
        addAttribute("dt.rum.sid", sessionInformationMetrics.sessionId)
    }
}
