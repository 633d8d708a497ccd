/*
 * Orders values of many unrelated types, with the rule chosen by the integer passed to the
 * constructor and fixed for the comparator's lifetime. Each kind casts both arguments to the type
 * it expects, so a wrong type for the chosen kind throws ClassCastException. Kinds 15 and 18 build
 * further instances of this class with kinds 17 and 18 to pick and compare the best candidates
 * inside lists. Some kinds delegate to static helpers of other classes, while kinds 0 to 28 are
 * each handled by one branch and any other kind falls through to comparing TimedSegment start
 * times.
 */
package ad.selection

import androidx.compose.runtime.g1_2
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.text.android.LayoutIntrinsics_androidKt
import androidx.media3.common.Format
import com.ad.core.adFetcher.model.a_2
import com.braze.models.cards.Card
import com.braze.ui.BrazeFeedFragment
import com.braze.ui.contentcards.BrazeContentCardUtils
import com.google.common.collect.ComparisonChain
import com.google.common.collect.Ordering
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.welredor.queryengine.state.i_2
import com.welredor.queryengine.state.j_2
import com.welredor.queryengine.state.k_2
import com.welredor.queryengine.state.l_2
import files.FileStore
import media.RankedEntry
import stats.Sample
import text.CueEntry
import text.TimedCue
import timeline.TimedSegment
import track.ComparableTrack
import track.ScoredTrack
import track.SortableTrack
import track.TrackCandidate
import track.TrackSelector
import util.Comparisons
import util.NumberUtils
import java.io.File
import java.util.Collections
import java.util.Comparator
import kotlin.math.min
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/**
 * Compares two values in the way selected by [kind].
 */
@OptIn(ExperimentalUuidApi::class)
class AdComparator(val kind: Int) : Comparator<Any?> {
    /**
     * Kinds 0, 2 and 3 share one branch, and kind 9 and kind 10 use opposite orders for the same
     * variant types.
     */
    override fun compare(first: Any?, second: Any?): Int {
        return when (kind) {
            0, 2, 3 -> {
                val entry = first as a_2
                val entry1 = second as a_2
                (entry1.h ?: 0) - (entry.h ?: 0)
            }
            1 -> {
                val entry = first as a_2
                val entry1 = second as a_2
                // Compares the smaller of d and e, larger first: d=1280, e=720 against d=640,
                // e=360 gives diff 360 - 720 = -360, so the first entry sorts ahead.
                val minSize = min(entry.d ?: 0, entry.e ?: 0)
                var diff = min(entry1.d ?: 0, entry1.e ?: 0) - minSize
                // Ties on that smaller dimension fall back to h descending, but only when both h
                // values are non-null; otherwise the result stays 0.
                if (diff == 0) {
                    val h = entry.h
                    val h1 = entry1.h
                    if (h != null && h1 != null) {
                        diff = h1 - h
                    }
                }
                diff
            }
            4 -> (first as g1_2).b.compareTo((second as g1_2).b)
            5 -> LayoutNode.a(first as LayoutNode, second as LayoutNode)
            6 -> LayoutIntrinsics_androidKt.a(first as Pair<*, *>, second as Pair<*, *>)
            7 -> BrazeFeedFragment.j(first as Card, second as Card)
            8 -> BrazeContentCardUtils.e(first as Card, second as Card)
            9 -> {
                val value = first as l_2
                val value1 = second as l_2
                // Sorts j_2 values first, then k_2 and other values, then i_2 values; within i_2
                // and within k_2 the a fields are compared ascending, and values of no listed
                // variant compare as equal.
                when {
                    value is j_2 && value1 is j_2 -> 0
                    value is j_2 -> -1
                    value1 is j_2 -> 1
                    value is i_2 && value1 is i_2 -> Comparisons.compareValues(value.a, value1.a)
                    value is i_2 -> 1
                    value1 is i_2 -> -1
                    value is k_2 && value1 is k_2 ->
                        Comparisons.compareValues(value.a as Comparable<*>, value1.a as Comparable<*>)
                    else -> 0
                }
            }
            10 -> {
                val value = first as l_2
                val value1 = second as l_2
                // Same variant checks as kind 9 with the variant order flipped: i_2 values first,
                // others in the middle, j_2 values last.
                when {
                    value is j_2 && value1 is j_2 -> 0
                    value is j_2 -> 1
                    value1 is j_2 -> -1
                    value is i_2 && value1 is i_2 -> Comparisons.compareValues(value.a, value1.a)
                    value is i_2 -> -1
                    value1 is i_2 -> 1
                    value is k_2 && value1 is k_2 ->
                        Comparisons.compareValues(value.a as Comparable<*>, value1.a as Comparable<*>)
                    else -> 0
                }
            }
            // Higher bitrate sorts first.
            11 -> (second as Format).bitrate - (first as Format).bitrate
            12 -> {
                // -1 marks an unset value and sorts before every set value
                val value = first as Int
                val value1 = second as Int
                if (value == -1) {
                    if (value1 == -1) 0 else -1
                } else if (value1 != -1) {
                    value - value1
                } else {
                    1
                }
            }
            13 -> {
                // Only the first element of each list is compared, so an empty list throws
                // IndexOutOfBoundsException.
                val track = (first as List<*>)[0] as ScoredTrack
                val track1 = (second as List<*>)[0] as ScoredTrack
                track.score.compareTo(track1.score)
            }
            14 -> {
                @Suppress("UNCHECKED_CAST")
                val best = Collections.max(first as List<ComparableTrack>)
                @Suppress("UNCHECKED_CAST")
                val best1 = Collections.max(second as List<ComparableTrack>)
                best.compareTrack(best1)
            }
            15 -> {
                val list = first as List<*>
                val list1 = second as List<*>
                // ComparisonChain stops at the first nonzero step: the best candidate of each list
                // under kind 17, then list size, smaller first, then the best candidate under kind
                // 18; empty lists throw from Collections.max.
                ComparisonChain.start()
                    .compare(
                        Collections.max(list, AdComparator(17)),
                        Collections.max(list1, AdComparator(17)),
                        AdComparator(17)
                    )
                    .compare(list.size, list1.size)
                    .compare(
                        Collections.max(list, AdComparator(18)),
                        Collections.max(list1, AdComparator(18)),
                        AdComparator(18)
                    )
                    .result()
            }
            16 -> ((first as List<*>)[0] as SortableTrack).compareTrack((second as List<*>)[0] as SortableTrack)
            17 -> TrackCandidate.compareCandidates(first as TrackCandidate, second as TrackCandidate)
            18 -> {
                val track = first as TrackCandidate
                val track1 = second as TrackCandidate
                // Both the direction of the ordering and the forced-bitrate step are decided by
                // the first argument's flags alone, so swapping the arguments can change which
                // ordering is used.
                val ordering: Ordering<Int> = if (track.isWithinLimits && track.isSupported) {
                    TrackSelector.VALUE_ORDERING
                } else {
                    TrackSelector.VALUE_ORDERING.reverse()
                }
                val chain = ComparisonChain.start()
                (if (track.parameters.forceLowestBitrate) {
                    // When forceLowestBitrate is set, bitrate is compared first with the reversed
                    // ordering, ahead of quality, so it decides before any quality difference.
                    chain.compare(track.bitrate, track1.bitrate, TrackSelector.VALUE_ORDERING.reverse())
                } else {
                    chain
                })
                    .compare(track.quality, track1.quality, ordering)
                    .compare(track.bitrate, track1.bitrate, ordering)
                    .result()
            }
            // Most recently modified file sorts first.
            19 -> (second as File).lastModified().compareTo((first as File).lastModified())
            20 -> (first as CrashlyticsReport.CustomAttribute).key
                .compareTo((second as CrashlyticsReport.CustomAttribute).key)
            21 -> (first as Sample).index - (second as Sample).index
            22 -> (first as Sample).value.compareTo((second as Sample).value)
            23 -> Uuid.a(first as Uuid, second as Uuid)
            // Higher rank sorts first.
            24 -> (second as RankedEntry).rank.compareTo((first as RankedEntry).rank)
            // Names sort in reverse lexicographic order.
            25 -> (second as File).name.compareTo((first as File).name)
            26 -> {
                val prefixLength = FileStore.NAME_PREFIX_LENGTH
                (first as File).name.substring(0, prefixLength)
                    .compareTo((second as File).name.substring(0, prefixLength))
            }
            27 -> (first as CueEntry).info.order.compareTo((second as CueEntry).info.order)
            28 -> (first as TimedCue).startTimeUs.compareTo((second as TimedCue).startTimeUs)
            else -> NumberUtils.compareLong((first as TimedSegment).startTimeMs, (second as TimedSegment).startTimeMs)
        }
    }
}
