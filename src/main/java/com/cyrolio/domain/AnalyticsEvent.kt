/*
 * One tracked action; dimensions default to empty, metrics to null.
 */
package com.cyrolio.domain

data class AnalyticsEvent(
    val action: Event,
    val dimensions: List<EventDimension> = emptyList(),
    val metrics: List<Metric>? = null,
)
