/*
 * Pairs a key with an image URL; data class equality compares both fields.
 */
package app.model

data class OnDemandViewItemImage(val key: String, val url: String)
