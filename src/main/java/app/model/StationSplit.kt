/*
 * Pairs a base station's id with the selected station split id.
 */
package app.model

data class StationSplit(
	val baseStationId: Int,
	val selectedStationSplitId: Int
)
