/*
 * Turns the event aggregator's stream of event batches into a running tally of segment entries and
 * exits, emitted as event properties. Each batch is folded event by event into an
 * EntryExitAggregations value of four sets. Segment sets hold the numbers as integers, and cohort
 * sets hold the same numbers as strings. An entry and an exit of the same segment cancel each
 * other, so the sets keep only net changes. Every state, starting with the empty one, is mapped to
 * lists under four property keys.
 */
package com.welredor.android.event

import com.welredor.android.EventProperties
import com.welredor.android.event.db.model.EventEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.runningFold

internal object EntryExitAggregatorImpl : EntryExitAggregator {

    /**
     * Collectors first receive the empty state from runningFold, then one updated state per
     * emitted batch; events of any other type leave the state unchanged.
     */
    override fun entryExitAggregationsPropertyFlow(eventAggregator: EventAggregator): Flow<EventProperties> {
        return eventAggregator
            .eventsFlow
            .runningFold(EntryExitAggregations(setOf(), setOf(), setOf(), setOf())) { eventPropertyAggregations, events ->

                events.fold(eventPropertyAggregations) { acc, event: EventEntity ->
                    val properties = event.properties
                    // Only an Int segment_number counts; a missing value, or one of another type
                    // such as Long or String, leaves the accumulator as it was.
                    when (event.type) {
                        "SegmentEntry" -> {
                            (properties["segment_number"] as? Int)?.let { segmentNumber ->

                                val segmentEntry = segmentNumber.toString()
                                val segmentNumberInt = segmentEntry.toIntOrNull()

                                // Copying keeps the previous accumulator untouched, so states
                                // already emitted by runningFold are never mutated.
                                val newSegmentEntry = acc.segmentEntries.toMutableSet()
                                val newSegmentExit = acc.segmentExits.toMutableSet()
                                val newCohortEntry = acc.cohortEntries.toMutableSet()
                                val newCohortExit = acc.cohortExits.toMutableSet()

                                // An entry cancels a pending exit of the same segment, otherwise it is recorded
                                if (acc.segmentExits.contains(segmentNumberInt)) {
                                    newSegmentExit.remove(segmentNumberInt)
                                } else if (segmentNumberInt != null) {
                                    newSegmentEntry.add(segmentNumberInt)
                                }

                                // Cohorts track the same number as a string, e.g. entry 7 with
                                // cohort exits {"7"} leaves cohort exits empty and cohort entries
                                // unchanged.
                                if (acc.cohortExits.contains(segmentEntry)) {
                                    newCohortExit.remove(segmentEntry)
                                } else {
                                    newCohortEntry.add(segmentEntry)
                                }

                                // Because these are sets, a repeated entry for a segment already
                                // entered changes nothing.
                                EntryExitAggregations(newSegmentEntry, newSegmentExit, newCohortEntry, newCohortExit)
                            } ?: acc
                        }
                        "SegmentExit" -> {
                            (properties["segment_number"] as? Int)?.let { segmentNumber ->

                                val segmentExit = segmentNumber.toString()
                                val segmentNumberInt = segmentExit.toIntOrNull()

                                val newSegmentEntry = acc.segmentEntries.toMutableSet()
                                val newSegmentExit = acc.segmentExits.toMutableSet()
                                val newCohortEntry = acc.cohortEntries.toMutableSet()
                                val newCohortExit = acc.cohortExits.toMutableSet()

                                // An exit cancels a pending entry of the same segment, otherwise it is recorded
                                if (acc.segmentEntries.contains(segmentNumberInt)) {
                                    // With entries {4}, an exit of 4 empties entries without
                                    // recording an exit; a further exit of 4 then records exits
                                    // {4}.
                                    newSegmentEntry.remove(segmentNumberInt)
                                } else if (segmentNumberInt != null) {
                                    newSegmentExit.add(segmentNumberInt)
                                }

                                if (acc.cohortEntries.contains(segmentExit)) {
                                    newCohortEntry.remove(segmentExit)
                                } else {
                                    newCohortExit.add(segmentExit)
                                }

                                EntryExitAggregations(newSegmentEntry, newSegmentExit, newCohortEntry, newCohortExit)
                            } ?: acc
                        }
                        else -> acc
                    }
                }
            }
            .map {
                // Sets become lists in set iteration order, and all four keys are always present,
                // empty lists included.
                EventProperties.from(
                    "SegmentEntry" to it.segmentEntries.toList(),
                    "SegmentExit" to it.segmentExits.toList(),
                    "CohortEntry" to it.cohortEntries.toList(),
                    "CohortExit" to it.cohortExits.toList(),
                )
            }
    }
}
