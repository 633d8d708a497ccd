/*
 * Builds the browse list for an on-air section by fetching every station, grouping stations by
 * brand code and returning one flat list of media nodes sorted by upper-cased title. A brand with
 * more than one station becomes a folder node that holds those stations as children. A brand with
 * a single station appears directly. Each station node carries the playable id from the local
 * split repository when one is available, and otherwise the station's own id. getItems records
 * each split station's current selection in splitSelections, and shouldRefresh compares the live
 * selections against that record.
 */
package com.cyrolio.audio.auto.onair

import android.net.Uri
import app.model.Station
import app.model.getIds
import app.podcast2.StationRepository
import app.podcast2.StationSplitRepository
import com.cyrolio.audio.auto.MediaItemMapper
import com.cyrolio.audio.auto.MediaNode
import com.cyrolio.audio.auto.OnAirSection
import com.cyrolio.audio.auto.Section
import com.cyrolio.audio.auto.SectionProvider
import com.cyrolio.data.repository.LApiRepo
import com.cyrolio.domain.model.StationId
import java.util.Comparator

class OnAirProvider(
    private val stationRepo: StationRepository,
    private val localStationRepo: StationSplitRepository,
    private val lApiRepo: LApiRepo
) : SectionProvider<Section> {

    /**
     * Maps a base station id to its selected split id as seen during the last getItems call.
     * Before the first call it is empty, so shouldRefresh treats any existing selection as a
     * change.
     */
    private val splitSelections = mutableMapOf<Int, Int>()

    override suspend fun getItems(section: Section): List<MediaNode> {
        // The cast throws ClassCastException for any section that is not an OnAirSection.
        return getItems(section as OnAirSection)
    }

    suspend fun getItems(section: OnAirSection): List<MediaNode> {
        // Cleared first so the map holds only the selections found during this call.
        splitSelections.clear()

        // Looks up each split station in turn and records its selection as a side effect. It keeps
        // the stations that loaded, and filterNotNull drops failed lookups. The result is passed
        // to every station node.
        val splitsJob = StationSplitRepository.splitStations.getIds().map { stationId ->
            localStationRepo.getSelectedSplit(stationId)?.let {
                splitSelections[it.baseStationId] = it.selectedStationSplitId
            }
            stationRepo.getStation(stationId, false).getOrNull()
        }.filterNotNull()

        // If the brand fetch fails, this map is empty. Brands with several stations then get no
        // folder and add nothing to the result.
        val currBrands = lApiRepo.getBrands().getOrNull().orEmpty()
        val currBrandMap = currBrands.associateBy { it.brandCode }

        val imageMap = mutableMapOf<String, String>()
        val stationMap = mutableMapOf<String, MutableList<Station>>()
        val allStations = stationRepo.getStations().getOrNull().orEmpty()
        allStations.forEach { station ->
            val brandCode = station.brandCode ?: return@forEach
            if (stationMap.containsKey(brandCode)) {
                stationMap[brandCode]?.add(station)
            } else {
                stationMap[brandCode] = mutableListOf(station)
            }

            // Only brands listed in stationIdsByKey get folder artwork, taken from the station
            // whose id matches the mapped StationId. For example, "UK_KISS" uses the image of the
            // StationId.KISS station, and a null imageUrl is stored as an empty string.
            val stationEnum = stationIdsByKey[brandCode] ?: return@forEach
            if (station.id == stationEnum.id) {
                imageMap[brandCode] = station.imageUrl.orEmpty()
            }
        }

        return mutableListOf<MediaNode>().apply {
            stationMap.forEach { (key, value) ->
                if (value.size > 1) {
                    // Stations sharing a brand are grouped under a brand folder node
                    val brandItem = currBrandMap[key]?.let { brand ->
                        MediaItemMapper.toMediaItemNode(
                            MediaItemMapper.buildMediaItem(
                                brand.brandName,
                                brand.brandCode,
                                true,
                                false,
                                31,
                                artworkUri = imageMap[key]?.let { Uri.parse(it) }
                            ),
                            sectionId = section.sectionId
                        )
                    }

                    // Children are attached only when the brand folder exists; otherwise this loop
                    // does nothing.
                    value.forEach {
                        if (brandItem != null) {
                            // Use alternate station reference if there is a split
                            val altStation = getStationNode(it, section, splitsJob)
                            brandItem.addChild(altStation)
                        }
                    }
                    addAll(listOfNotNull(brandItem))
                } else {
                    addAll(value.map { getStationNode(it, section, splitsJob) })
                }
            }
        }.sortedWith(
            TitleComparator()
        )
    }

    private suspend fun getStationNode(item: Station, section: OnAirSection, stationsWithSplits: List<Station>): MediaNode {
        // Use alternate station reference if there is a split
        val altRef = localStationRepo.getPlayableStationId(item.id).getOrNull() ?: item.id

        return MediaItemMapper.toMediaItemNode(
            MediaItemMapper.stationToMediaItem(
                station = item,
                stationId = altRef,
                stationsWithSplits = stationsWithSplits
            ),
            sectionId = section.sectionId
        )
    }

    override suspend fun shouldRefresh(): Boolean {
        // Check and compare if any split selections have changed
        return StationSplitRepository.splitStations.getIds().any {
            // A split station with no current selection never triggers a refresh.
            val selection = localStationRepo.getSelectedSplit(it) ?: return@any false
            val lastSelection = splitSelections[selection.baseStationId]
            // For example, a recorded 5 and a current 7 returns true, as does a selection that was
            // not recorded at all.
            lastSelection == null || lastSelection != selection.selectedStationSplitId
        }
    }

    private class TitleComparator : Comparator<MediaNode> {
        override fun compare(o1: MediaNode, o2: MediaNode): Int {
            // The string template turns a null title into "null", so untitled nodes sort as
            // "NULL".
            val title1 = "${o1.item.mediaMetadata.title}".uppercase()
            val title2 = "${o2.item.mediaMetadata.title}".uppercase()

            return compareValues(title1, title2)
        }
    }

    companion object {
        /**
         * Keys are brand codes. Each value names the station whose image is used for that brand's
         * folder artwork.
         */
        private val stationIdsByKey = mapOf(
            "UK_ABSOLUTE" to StationId.ABSOLUTE_RADIO,
            "UK_RADIOCLYDE" to StationId.CLYDE_1,
            "UK_COOL" to StationId.COOL_FM,
            "UK_DOWNTOWN" to StationId.DOWNTOWN_RADIO,
            "UK_RADIOFORTH" to StationId.FORTH_1,
            "UK_GHR" to StationId.GREATEST_HITS_RADIO,
            "UK_HEATRADIO" to StationId.HEAT_RADIO,
            "UK_HITSRADIO" to StationId.HITS_RADIO,
            "jazz" to StationId.JAZZ_FM,
            "UK_KERRANG" to StationId.KERRANG_RADIO,
            "UK_KISS" to StationId.KISS,
            "UK_MAGIC" to StationId.MAGIC_RADIO,
            "UK_MFR" to StationId.MFR,
            "UK_NORTHSOUND" to StationId.NORTHSOUND_1,
            "UK_PLANETROCK" to StationId.PLANET_ROCK,
            "UK_RADIOTAY" to StationId.TAY_FM
        )
    }
}
