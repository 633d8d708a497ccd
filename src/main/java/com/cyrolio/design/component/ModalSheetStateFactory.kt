// ObjectSerializer and the SealedClassSerializer constructor that takes class annotations are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cyrolio.design.component

import androidx.compose.runtime.mutableStateOf
import com.cyrolio.domain.TrackedComponentName
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Maps a fixed integer index to a value built on demand. Each call runs one branch of a single
 * when expression and returns its result typed as Any, so callers must cast it to the type their
 * index yields. Indexes 0 to 14 give Unit, the number 5, a fresh Boolean Compose state or
 * ModalSheetState.HIDDEN. Index 15 builds a sealed-class serializer for TrackedComponentName, and
 * 16 to 28 plus every other value build a serializer for one of its object subtypes. Nothing is
 * cached, the index never changes after construction, and an instance can be passed wherever a ()
 * -> Any is expected.
 */
@OptIn(InternalSerializationApi::class)
class ModalSheetStateFactory(val index: Int) : () -> Any {
    /**
     * The branch is chosen by index on every call, so repeated calls on one instance always take
     * the same branch; for example, ModalSheetStateFactory(6) returns a new MutableState<Boolean>
     * holding false on each call, never a shared one.
     */
    override fun invoke(): Any = when (index) {
        // Indexes 0, 1, 3, 4, 5 and 8 to 14 all return Unit, which carries no data.
        0 -> Unit
        1 -> Unit
        // Index 2 is the only branch that returns a number: the Int 5, boxed as Any.
        2 -> 5
        3 -> Unit
        4 -> Unit
        5 -> Unit
        // Each call creates a separate state object, so two callers invoking the same factory get
        // independent states, and a write to one is not seen through the other.
        6 -> {
            mutableStateOf(false)
        }
        // Returns ModalSheetState.HIDDEN as it stands; unlike index 6, this branch wraps its value
        // in no state holder.
        7 -> {
            ModalSheetState.HIDDEN
        }
        8 -> Unit
        9 -> Unit
        10 -> Unit
        11 -> Unit
        12 -> Unit
        13 -> Unit
        14 -> Unit
        // The first array lists the 24 subclasses and the second their serializers, paired by
        // position, so adding, removing or reordering a subclass means changing both arrays at the
        // same place. Most entries are object serializers built here from a serial name and the
        // object instance, while CollectionBlock, MaxiPlayerMenu, MaxiPlayerTitles and StationList
        // use their own serializer(). The trailing emptyArray() is the class annotations. Each
        // serial name must keep its exact text, because encoded data records that name and
        // decoding selects the subclass by it.
        15 -> {
            SealedClassSerializer<TrackedComponentName>(
                "com.cyrolio.domain.TrackedComponentName",
                TrackedComponentName::class,
                arrayOf(
                    TrackedComponentName.AndroidAuto::class,
                    TrackedComponentName.AndroidAutomotive::class,
                    TrackedComponentName.Aux::class,
                    TrackedComponentName.Bluetooth::class,
                    TrackedComponentName.CollectionBlock::class,
                    TrackedComponentName.CommandCentre::class,
                    TrackedComponentName.EpisodeListItem::class,
                    TrackedComponentName.EpisodePageHero::class,
                    TrackedComponentName.GoogleAssistant::class,
                    TrackedComponentName.LatestEpisode::class,
                    TrackedComponentName.MaxiPlayer::class,
                    TrackedComponentName.MaxiPlayerMenu::class,
                    TrackedComponentName.MaxiPlayerTitles::class,
                    TrackedComponentName.MaxiPlayerTrackListIcon::class,
                    TrackedComponentName.MiniPlayer::class,
                    TrackedComponentName.NotDefined::class,
                    TrackedComponentName.NotificationPlayer::class,
                    TrackedComponentName.PodcastDiscs::class,
                    TrackedComponentName.SearchResult::class,
                    TrackedComponentName.ShowPageHero::class,
                    TrackedComponentName.SignedOut::class,
                    TrackedComponentName.StationHeroSwitcher::class,
                    TrackedComponentName.StationList::class,
                    TrackedComponentName.SuccessfulStationSplit::class
                ),
                arrayOf<KSerializer<out TrackedComponentName>>(
                    ObjectSerializer(
                        "com.cyrolio.domain.TrackedComponentName.AndroidAuto",
                        TrackedComponentName.AndroidAuto,
                        emptyArray()
                    ),
                    ObjectSerializer(
                        "com.cyrolio.domain.TrackedComponentName.AndroidAutomotive",
                        TrackedComponentName.AndroidAutomotive,
                        emptyArray()
                    ),
                    ObjectSerializer(
                        "com.cyrolio.domain.TrackedComponentName.Aux",
                        TrackedComponentName.Aux,
                        emptyArray()
                    ),
                    ObjectSerializer(
                        "com.cyrolio.domain.TrackedComponentName.Bluetooth",
                        TrackedComponentName.Bluetooth,
                        emptyArray()
                    ),
                    TrackedComponentName.CollectionBlock.serializer(),
                    ObjectSerializer(
                        "com.cyrolio.domain.TrackedComponentName.CommandCentre",
                        TrackedComponentName.CommandCentre,
                        emptyArray()
                    ),
                    ObjectSerializer(
                        "com.cyrolio.domain.TrackedComponentName.EpisodeListItem",
                        TrackedComponentName.EpisodeListItem,
                        emptyArray()
                    ),
                    ObjectSerializer(
                        "com.cyrolio.domain.TrackedComponentName.EpisodePageHero",
                        TrackedComponentName.EpisodePageHero,
                        emptyArray()
                    ),
                    ObjectSerializer(
                        "com.cyrolio.domain.TrackedComponentName.GoogleAssistant",
                        TrackedComponentName.GoogleAssistant,
                        emptyArray()
                    ),
                    ObjectSerializer(
                        "com.cyrolio.domain.TrackedComponentName.LatestEpisode",
                        TrackedComponentName.LatestEpisode,
                        emptyArray()
                    ),
                    ObjectSerializer(
                        "com.cyrolio.domain.TrackedComponentName.MaxiPlayer",
                        TrackedComponentName.MaxiPlayer,
                        emptyArray()
                    ),
                    TrackedComponentName.MaxiPlayerMenu.serializer(),
                    TrackedComponentName.MaxiPlayerTitles.serializer(),
                    ObjectSerializer(
                        "com.cyrolio.domain.TrackedComponentName.MaxiPlayerTrackListIcon",
                        TrackedComponentName.MaxiPlayerTrackListIcon,
                        emptyArray()
                    ),
                    ObjectSerializer(
                        "com.cyrolio.domain.TrackedComponentName.MiniPlayer",
                        TrackedComponentName.MiniPlayer,
                        emptyArray()
                    ),
                    ObjectSerializer(
                        "com.cyrolio.domain.TrackedComponentName.NotDefined",
                        TrackedComponentName.NotDefined,
                        emptyArray()
                    ),
                    ObjectSerializer(
                        "com.cyrolio.domain.TrackedComponentName.NotificationPlayer",
                        TrackedComponentName.NotificationPlayer,
                        emptyArray()
                    ),
                    ObjectSerializer(
                        "com.cyrolio.domain.TrackedComponentName.PodcastDiscs",
                        TrackedComponentName.PodcastDiscs,
                        emptyArray()
                    ),
                    ObjectSerializer(
                        "com.cyrolio.domain.TrackedComponentName.SearchResult",
                        TrackedComponentName.SearchResult,
                        emptyArray()
                    ),
                    ObjectSerializer(
                        "com.cyrolio.domain.TrackedComponentName.ShowPageHero",
                        TrackedComponentName.ShowPageHero,
                        emptyArray()
                    ),
                    ObjectSerializer(
                        "com.cyrolio.domain.TrackedComponentName.SignedOut",
                        TrackedComponentName.SignedOut,
                        emptyArray()
                    ),
                    ObjectSerializer(
                        "com.cyrolio.domain.TrackedComponentName.StationHeroSwitcher",
                        TrackedComponentName.StationHeroSwitcher,
                        emptyArray()
                    ),
                    TrackedComponentName.StationList.serializer(),
                    ObjectSerializer(
                        "com.cyrolio.domain.TrackedComponentName.SuccessfulStationSplit",
                        TrackedComponentName.SuccessfulStationSplit,
                        emptyArray()
                    ),
                ),
                emptyArray()
            )
        }
        // Indexes 16 to 28 each return a standalone serializer for one TrackedComponentName
        // object, built the same way as its entry at index 15, with the same serial name and no
        // annotations; for example, index 16 gives a serializer named ...AndroidAuto whose decode
        // yields the TrackedComponentName.AndroidAuto instance.
        16 -> {
            ObjectSerializer(
                "com.cyrolio.domain.TrackedComponentName.AndroidAuto",
                TrackedComponentName.AndroidAuto,
                emptyArray()
            )
        }
        17 -> {
            ObjectSerializer(
                "com.cyrolio.domain.TrackedComponentName.AndroidAutomotive",
                TrackedComponentName.AndroidAutomotive,
                emptyArray()
            )
        }
        18 -> {
            ObjectSerializer(
                "com.cyrolio.domain.TrackedComponentName.Aux",
                TrackedComponentName.Aux,
                emptyArray()
            )
        }
        19 -> {
            ObjectSerializer(
                "com.cyrolio.domain.TrackedComponentName.Bluetooth",
                TrackedComponentName.Bluetooth,
                emptyArray()
            )
        }
        // CollectionBlock, which uses its own serializer() at index 15, has no index in this
        // range, so 20 follows Bluetooth with CommandCentre.
        20 -> {
            ObjectSerializer(
                "com.cyrolio.domain.TrackedComponentName.CommandCentre",
                TrackedComponentName.CommandCentre,
                emptyArray()
            )
        }
        21 -> {
            ObjectSerializer(
                "com.cyrolio.domain.TrackedComponentName.EpisodeListItem",
                TrackedComponentName.EpisodeListItem,
                emptyArray()
            )
        }
        22 -> {
            ObjectSerializer(
                "com.cyrolio.domain.TrackedComponentName.EpisodePageHero",
                TrackedComponentName.EpisodePageHero,
                emptyArray()
            )
        }
        23 -> {
            ObjectSerializer(
                "com.cyrolio.domain.TrackedComponentName.GoogleAssistant",
                TrackedComponentName.GoogleAssistant,
                emptyArray()
            )
        }
        24 -> {
            ObjectSerializer(
                "com.cyrolio.domain.TrackedComponentName.LatestEpisode",
                TrackedComponentName.LatestEpisode,
                emptyArray()
            )
        }
        25 -> {
            ObjectSerializer(
                "com.cyrolio.domain.TrackedComponentName.MaxiPlayer",
                TrackedComponentName.MaxiPlayer,
                emptyArray()
            )
        }
        // Index 26 follows MaxiPlayer with MaxiPlayerTrackListIcon; MaxiPlayerMenu and
        // MaxiPlayerTitles, which use their own serializer() at index 15, have no index here.
        26 -> {
            ObjectSerializer(
                "com.cyrolio.domain.TrackedComponentName.MaxiPlayerTrackListIcon",
                TrackedComponentName.MaxiPlayerTrackListIcon,
                emptyArray()
            )
        }
        27 -> {
            ObjectSerializer(
                "com.cyrolio.domain.TrackedComponentName.MiniPlayer",
                TrackedComponentName.MiniPlayer,
                emptyArray()
            )
        }
        // Index 28 is the last explicit branch; its NotDefined serializer carries the same serial
        // name as the NotDefined entry at index 15.
        28 -> {
            ObjectSerializer(
                "com.cyrolio.domain.TrackedComponentName.NotDefined",
                TrackedComponentName.NotDefined,
                emptyArray()
            )
        }
        else -> {
            // Every index not matched above, including 29 and higher and any negative value, lands
            // here and returns the NotificationPlayer object serializer, so an out-of-range index
            // raises no error.
            ObjectSerializer(
                "com.cyrolio.domain.TrackedComponentName.NotificationPlayer",
                TrackedComponentName.NotificationPlayer,
                emptyArray()
            )
        }
    }
}
