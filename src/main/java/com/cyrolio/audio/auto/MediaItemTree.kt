/*
 * Builds and serves a browsable media tree: a root folder holding a Home folder, under which
 * stations are listed either inside brand folders or directly. initialize must run before browsing
 * so the root and home nodes exist. getChildren for home fills it lazily on the first call that
 * finds a user, using brands from the listen API and stations from the station repository. Nodes
 * live in a companion map shared by every instance and keyed by media id. expandItem turns a
 * requested station into a playable item by resolving split stations and decorating its stream
 * URL.
 */
package com.cyrolio.audio.auto

import android.net.Uri
import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import com.cyrolio.data.Decorator
import com.cyrolio.data.network.lapi.dto.LapiBrandDTO
import com.cyrolio.data.repository.LApiRepo
import com.google.common.collect.ImmutableList
import kotlinx.coroutines.flow.firstOrNull
import oc.Station
import qc.LocalStationRepo
import qc.SplitIds
import qc.StationRepo
import qc.UserRepository
import java.util.Comparator
import java.util.Locale

class MediaItemTree(
    private val stationRepo: StationRepo,
    private val listenApi: LApiRepo,
    private val localStationRepo: LocalStationRepo,
    private val userRepo: UserRepository,
    private val decorator: Decorator
) {
    /**
     * Maps the lowercased display title, including the crown prefix for premium stations, to its
     * station node. A later station with the same title overwrites the earlier entry.
     */
    private val titleIndex = mutableMapOf<String, MediaNode>()
    /**
     * Tracked per instance, while treeNodes is shared by all instances.
     */
    private var initialized: Boolean = false

    companion object {
        /**
         * Keys are "[rootID]", "[homeID]", brand ids and station ids as decimal strings, so brand
         * and station ids share one key space.
         */
        private val treeNodes: MutableMap<String, MediaNode> = mutableMapOf()
        /**
         * Returned in place of home's children when home is empty, for example when no user is
         * present or both fetches failed.
         */
        private val refreshItems: List<MediaItem> = listOf(MediaItem.Builder()
            .setMediaId("REFRESH")
            .setMediaMetadata(MediaMetadata.Builder()
                .setTitle("Refresh")
                .setIsBrowsable(true)
                .setIsPlayable(false)
                .build()
            )
            .build()
        )
        const val AUTO_PKG = "com.google.android.projection.gearhead"
    }

    fun initialize() {
        if (initialized) {
            return
        }
        initialized = true

        treeNodes["[rootID]"] = MediaNode(
            buildItem(
                isBrowsable = true,
                mediaId = "[rootID]",
                title = "Root Folder",
                isPremium = false,
                isPlayable = false,
                uri = null,
                artworkUri = null,
                mediaType = 20
            )
        )
        treeNodes["[homeID]"] = MediaNode(
            buildItem(
                isBrowsable = true,
                mediaId = "[homeID]",
                title = "Home",
                isPremium = false,
                isPlayable = false,
                uri = null,
                artworkUri = null,
                mediaType = 20
            )
        )

        treeNodes["[rootID]"]?.addChild("[homeID]")
    }

    // Brand id to the id of the station whose image represents the brand
    private val brandIds = mapOf(
        "UK_ABSOLUTE" to 1,
        "UK_RADIOCLYDE" to 12,
        "UK_COOL" to 14,
        "UK_DOWNTOWN" to 15,
        "UK_RADIOFORTH" to 17,
        "UK_GHR" to 381,
        "UK_HEATRADIO" to 54,
        "UK_HITSRADIO" to 352,
        "jazz" to 375,
        "UK_KERRANG" to 23,
        "UK_KISS" to 26,
        "UK_MAGIC" to 30,
        "UK_MFR" to 28,
        "UK_NORTHSOUND" to 34,
        "UK_PLANETROCK" to 36,
        "SCALA" to 396,
        "UK_RADIOTAY" to 46,
        "UK_WESTOUND_AYR" to 51
    )

    /**
     * The premium flag goes into the extras under MEDIAITEM_IS_PREMIUM, where expandItem reads it
     * to choose how the URL is decorated. The title also serves as the station name.
     */
    private fun buildItem(
        isBrowsable: Boolean,
        mediaId: String,
        title: String,
        isPremium: Boolean,
        isPlayable: Boolean,
        uri: Uri?,
        artworkUri: Uri?,
        mediaType: Int
    ): MediaItem {
        val extras = Bundle().also {
            it.putBoolean("MEDIAITEM_IS_PREMIUM", isPremium)
        }
        val metadata = MediaMetadata.Builder()
            .setTitle(title)
            .setIsBrowsable(isBrowsable)
            .setIsPlayable(isPlayable)
            .setArtworkUri(artworkUri)
            .setMediaType(mediaType)
            .setStation(title)
            .setExtras(extras)
            .build()
        val item = MediaItem.Builder()
            .setMediaId(mediaId)
            .setMediaMetadata(metadata)
            .setUri(uri)
            .build()
        return item
    }

    private suspend fun getHome(): List<MediaItem> {
        // return nothing if not logged in
        userRepo.getUser().firstOrNull() ?: return listOf()

        // Once home has children, later calls return a copy of them without fetching brands or
        // stations again.
        if (
            treeNodes["[homeID]"]?.children?.isNotEmpty() == true
        ) {
            return treeNodes["[homeID]"]?.children?.let { ImmutableList.copyOf(it) } ?: listOf()
        }

        val brandMap = mutableMapOf<String, LapiBrandDTO>()
        // A failed fetch becomes an empty list. If two brands share an id, the last one wins.
        listenApi.api.getBrands().getOrDefault(listOf())
            .map { b -> brandMap[b.id] = b }

        val stations = stationRepo.getStations().getOrDefault(listOf())
        val brandStations = mutableMapOf<String, MutableList<Station>>()
        val brandImages = mutableMapOf<String, String>()
        // Groups stations by brand and drops stations with no brand. For each brand, the image
        // comes from the station whose id matches brandIds. For example, among UK_KISS stations
        // only station 26 sets the image. A null image URL becomes "".
        stations.forEach({ station ->
            val brandId = station.brandId
            if (brandId != null) {
                if (brandStations.containsKey(brandId)) {
                    brandStations[brandId]?.add(station)
                } else {
                    brandStations[brandId] = mutableListOf(station)
                }

                val mainId = brandIds[brandId]
                if (mainId != null && station.id == mainId) {
                    brandImages[brandId] = station.imageUrl ?: ""
                }
            }
        })

        // A brand with more than one station becomes a folder. A brand with a single station has
        // that station placed directly under home. A multi-station brand missing from brandMap is
        // skipped entirely.
        brandStations.forEach { (brandId, stations) ->
            val brand = brandMap[brandId]
            if (stations.size > 1) {
                if (brand != null) {
                    val b = brand.copy(imageUrl = brandImages[brandId] ?: "")
                    // The folder node is created only once. It is added to home and its stations
                    // are re-added on each build, which replaces their nodes by id.
                    if (!treeNodes.contains(b.id)) {
                        val bid = b.id
                        treeNodes[bid] = MediaNode(buildItem(
                            true,
                            bid,
                            b.title,
                            false,
                            false,
                            null,
                            Uri.parse(b.imageUrl),
                            mediaType = 10
                        ))
                    }
                    treeNodes["[homeID]"]?.addChild(b.id)
                    // brandId equals b.id here because brandMap is keyed by brand id, so these
                    // stations are attached to the folder node created above.
                    stations.forEach { station ->
                        addStation(brandId, station)
                    }
                }
            } else {
                stations.forEach { station ->
                    addStation("[homeID]", station)
                }
            }
        }

        return treeNodes["[homeID]"]?.children?.let { ImmutableList.copyOf(it) } ?: listOf()
    }

    /**
     * Replaces any existing node for this station id. If the parent is not in treeNodes, the node
     * is stored but never linked. The title is built the same way as in toMediaItem.
     */
    private fun addStation(parentId: String, station: Station) {
        val id = station.id
        var title = station.name
        if (station.isPremium) {
            title = "👑 $title"
        }
        val sid = id.toString()
        val i = station.toMediaItem()
        treeNodes[sid] = MediaNode(i)
        treeNodes[sid]?.let { node ->
            titleIndex[title.lowercase(Locale.ROOT)] = node
        }

        treeNodes[parentId]?.addChild(sid)
    }

    /**
     * Compares titles case-insensitively by upper-casing them in the root locale. A null title is
     * compared as the text "null".
     */
    class TitleComparator: Comparator<MediaItem> {
        override fun compare(a: MediaItem, b: MediaItem): Int {
            val aTitle = "${a.mediaMetadata.title}".uppercase(java.util.Locale.ROOT)
            val bTitle = "${b.mediaMetadata.title}".uppercase(java.util.Locale.ROOT)
            return aTitle compareTo bTitle
        }
    }

    /**
     * Station items can be found only after home has been built.
     */
    fun getItem(id: String): MediaItem? {
        return treeNodes[id]?.item
    }

    fun getRootItem(): MediaItem? {
        return treeNodes["[rootID]"]?.item
    }

    suspend fun expandItem(item: MediaItem): MediaItem? {
        val treeItem = getItem(item.mediaId) ?: return null
        // Expects a station node. The id of any folder present in the tree would make toInt throw
        // NumberFormatException.
        val stationId = treeItem.mediaId.toInt()
        // The tree's metadata is the base, and every non-null field from the requested item's
        // metadata overrides it.
        val metadata = treeItem.mediaMetadata.buildUpon()
            .populate(item.mediaMetadata)
            .build()

        // For split stations, the selected split's station is fetched with its streams. If the
        // fetch fails, the tree item is used. The premium flag is still read from the tree item,
        // not from the resolved one.
        val resolvedItem = if (SplitIds.ids.contains(stationId)) {
            val resolvedId = localStationRepo.getSelectedSplit(stationId)?.stationId ?: stationId
            if (resolvedId != stationId) {
                val resolvedTitem =
                    stationRepo.getStation(
                        id = resolvedId,
                        withStreams = true
                    ).getOrNull()?.toMediaItem() ?: treeItem
                resolvedTitem
            } else {
                treeItem
            }
        } else {
            treeItem
        }

        // url is null when the item has no stream, and the returned item then has no URI.
        var url = resolvedItem.localConfiguration?.uri?.toString()?.let { url ->
                val premium = treeItem.mediaMetadata.extras?.getBoolean("MEDIAITEM_IS_PREMIUM") ?: false
                if (!premium) decorator.decorateUrl(url) else decorator.decoratePremiumUrl(url)
        }

        // Keeps the requested item's id and other fields, replacing only its URI and metadata.
        return item.buildUpon()
            .setUri(url?.let { Uri.parse(it) })
            .setMediaMetadata(metadata)
            .build()
    }


    /**
     * Home is rebuilt or served from its cache through getHome, and any other id gets a copy of
     * its node's children. Results are sorted by title. An empty home yields the refresh item, and
     * an unknown or empty folder yields an empty list.
     */
    suspend fun getChildren(id: String): List<MediaItem> {
        val children = if (id == "[homeID]") {
            getHome()
        } else {
            treeNodes[id]?.children?.let { ImmutableList.copyOf(it) }
        }

        return if (!children.isNullOrEmpty()) {
            children.sortedWith(TitleComparator())
        } else {
            if (id == "[homeID]") {
                refreshItems
            } else {
                listOf()
            }
        }
    }


    /**
     * Declared inside the class so it can call buildItem. Streams are tried in the order primary,
     * secondary, tertiary, fallback. If none exists, the item has no URI.
     */
    fun Station.toMediaItem(): MediaItem {
        var title = name
        if (isPremium) {
            title = "👑 $title"
        }
        return buildItem(
            mediaId = this.id.toString(),
            isBrowsable = false,
            isPlayable = true,
            title = title,
            isPremium = isPremium,
            artworkUri = imageUrl?.let { Uri.parse(it) },
            // first stream that is available
            uri = (primaryStream ?: secondaryStream ?: tertiaryStream ?: fallbackStream)?.url?.let { Uri.parse(it) },
            mediaType = 1,
        )
    }
}
