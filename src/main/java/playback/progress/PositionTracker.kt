package playback.progress

import admodel.Ad2
import com.ad.core.adFetcher.model.Tracking
import events.AdEvent.ProgressEvent

internal class PositionTracker {

    /**
     * Replaced on each addProgressPositions call; lastFiredIndex indexes into this list.
     */
    var positions = ProgressEvent.defaultPositions()

    /**
     * -1 means no position has fired yet; cleanup restores this.
     */
    var lastFiredIndex = -1

    /**
     * Converts the progress offsets provided by the passed [ad] to fraction positions,
     * adds them to the positions property and sorts the result.
     *
     * This function excludes offsets whose fraction position is outside 0.0..1.0.
     *
     * @param ad Ad data holding the progress elements with percentage and/or seconds offset.
     * @param duration Duration of the ad.
     */
    internal fun addProgressPositions(ad: Ad2, duration: Double) {
        // With no progress tracking events, positions stays unchanged.
        val progressEvents = ad.trackingEvents(Tracking.EventType.PROGRESS, Tracking.MetricType.LINEAR_AD_METRIC)
            .takeIf { it.isNotEmpty() } ?: return

        positions = (positions + progressEvents.map {
            when (val offSet = it.offsetType()) {
                // Skip null offset events
                null -> null

                // Compute fraction position for events with relative seconds time
                is Tracking.OffsetType.Seconds -> {
                    // A zero or negative duration drops seconds offsets. With duration 30, a 15 s
                    // offset becomes 0.5.
                    if (duration > 0) {
                        ProgressEvent.ProgressPosition(offSet.value / duration)
                    } else null
                }

                // Compute fraction position for events with relative percentage time
                is Tracking.OffsetType.Percent -> ProgressEvent.ProgressPosition(offSet.value / 100.0)

                else -> null
            }
            // Discard events with negative value and values > 1.0
        }.filterNotNull().filter {
            // Percent 25 becomes 0.25, but 150 becomes 1.5 and is dropped here, as is any negative
            // result.
            it.position in 0.0..1.0
        }).sortedWith(PositionComparator())
    }

    internal fun cleanup() {
        positions = ProgressEvent.defaultPositions()
        lastFiredIndex = -1
    }

    /**
     * Get the previous new positions if [newPosition] is reached.
     *
     * @param newPosition position selected to check
     */
    internal fun newPositionReached(newPosition: ProgressEvent) : List<ProgressEvent>? {
        val newPositionFractionWithProgressPositions = positions.indexOf(newPosition)

        // With the given position, check if it's in the Positions list and if it's get the previous positions
        if (newPositionFractionWithProgressPositions != -1 && lastFiredIndex < newPositionFractionWithProgressPositions) {
            // Returns every unfired position up to and including newPosition. With lastFiredIndex
            // 0 and newPosition at index 2, that is indices 1 and 2.
            val previousPositions = positions.subList(lastFiredIndex + 1, newPositionFractionWithProgressPositions + 1)
            lastFiredIndex = newPositionFractionWithProgressPositions
            return previousPositions
        }
        // Null when newPosition is not listed or has already fired.
        return null
    }

    internal fun playHeadChanged(playHead: Double) : List<ProgressEvent>? {

        // If playHead not passed any events and it lower than
        // lastFiredIndex fraction position
        if (lastFiredIndex >= 0 && playHead <= positions[lastFiredIndex].whenToFire()) {
            // A playHead equal to the last fired whenToFire also returns null.
            return null
        }

        val first = lastFiredIndex

        // Get previous positions if the passed playHead is bigger
        // than the next fraction position of the progress position
        while (lastFiredIndex + 1 < positions.size && positions[lastFiredIndex + 1].whenToFire() <= playHead) {
            lastFiredIndex++
        }

        if (first == lastFiredIndex) {
            return null
        }

        return positions.subList(first + 1, lastFiredIndex + 1)
    }
}
