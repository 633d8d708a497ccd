/*
 * Key-value string pair; equality, hashing and copy come from the data class.
 */
package app.model

data class OnDemandViewItemMetadata(val key: String, val value: String)
