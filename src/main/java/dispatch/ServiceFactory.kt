/*
 * Builds one service value per call, chosen by the fixed index given at construction. Each invoke
 * re-runs the selected branch. Indexes 0–18 delegate to static calls. Indexes 19–27 assemble
 * image-loading pieces: a disk cache, sorted fetcher and decoder lists, defaults, and single-item
 * lists. Index 28 and every other index, including negatives, return section lookup maps.
 */
package dispatch

import androidx.work.impl.utils.q_2
import coil3.compose.u_2
import coil3.disk.l_2
import coil3.util.FetcherServiceLoaderTarget
import coil3.util.v_2
import com.cyrolio.audio.auto.ContinueListeningSection
import com.cyrolio.audio.auto.FavouriteStationsSection
import com.cyrolio.audio.auto.HomeSection
import com.cyrolio.audio.auto.NodeId
import com.cyrolio.audio.auto.OnAirSection
import com.cyrolio.audio.auto.OnDemandSection
import com.cyrolio.audio.auto.RecommendedSection
import com.cyrolio.audio.auto.SectionId
import com.cyrolio.audio.auto.TopNavSection
import com.braze.ui.banners.jsinterface.BannerJavascriptInterface
import decoders.BuiltInDecoderTarget
import java.util.ServiceConfigurationError
import storage.DiskFileSystem

/**
 * The unchecked cast in the fetcher branch needs this suppression. Without it, the compiler warns
 * there.
 */
@Suppress("UNCHECKED_CAST")
class ServiceFactory(
    private val index: Int,
) : () -> Any? {
    /**
     * Any index outside 0–28 falls to the else branch, so a wrong index yields the SectionId map
     * rather than an error.
     */
    override fun invoke(): Any? =
        when (index) {
            0 -> com.braze.events.a_2
                .j()
            1 -> com.braze.events.a_2
                .k()
            2 -> com.braze.events.a_2
                .l()
            3 -> com.braze.events.a_2
                .S()
            4 -> com.braze.events.a_2
                .T()
            5 -> com.braze.events.a_2
                .e()
            6 -> com.braze.events.a_2
                .J()
            7 -> com.braze.events.a_2
                .K()
            8 -> com.braze.events.a_2
                .P()
            9 -> com.braze.events.a_2
                .Q()
            10 -> com.braze.events.a_2
                .Y()
            11 -> com.braze.events.a_2
                .Z()
            12 -> com.braze.events.a_2
                .c()
            13 -> com.braze.events.a_2
                .d()
            14 -> com.braze.events.a_2
                .V()
            15 -> com.braze.events.a_2
                .W()
            16 -> com.braze.events.d_2
                .b()
            17 -> BannerJavascriptInterface
                .f()
            18 -> BannerJavascriptInterface
                .e()
            19 -> l_2.singletonDiskCache()
            // Fetchers are ordered by the comparator before mapping. Each one becomes a
            // factory-to-type pair. The cast fails at runtime if an element is not a
            // FetcherServiceLoaderTarget.
            20 ->
                v_2.fetchers
                    .sortedWith(coil3.u_2.a(0))
                    .map {
                        val target = it as FetcherServiceLoaderTarget<Any>
                        target.factory() to target.type()
                    }
            // Decoders use a separate comparator and keep only their factories, so the result is a
            // plain list of factories without types.
            21 ->
                v_2.decoders
                    .sortedWith(coil3.u_2.b(0))
                    .map { it.factory() }
            22 -> coil3.compose.h_2
                .Default
            23 -> u_2
                .Default
            // The builder's field a is set to a "coil3_disk_cache" folder inside the system
            // temporary directory before build() is called.
            24 -> coil3.disk.a_2()
                .apply {
                    a = DiskFileSystem.SYSTEM_TEMPORARY_DIRECTORY.resolve("coil3_disk_cache")
                }.build()
            25 -> coil3.network.f_2.DEFAULT
            // Any Throwable from constructing the single fetcher target is rethrown as
            // ServiceConfigurationError, keeping the message and cause. The one-element list is
            // then copied through toImmutableList.
            26 -> {
                val iterator =
                    try {
                        listOf<FetcherServiceLoaderTarget<*>>(coil3.network.okhttp.internal.b()).iterator()
                    } catch (e: Throwable) {
                        throw ServiceConfigurationError(e.message, e)
                    }
                coil3.util.c_2.toImmutableList(iterator.asSequence().toList())
            }
            // This branch follows the same wrap-and-copy steps as index 26, but for the built-in
            // decoder target.
            27 -> {
                val iterator =
                    try {
                        listOf<coil3.util.f_2>(BuiltInDecoderTarget()).iterator()
                    } catch (e: Throwable) {
                        throw ServiceConfigurationError(e.message, e)
                    }
                coil3.util.c_2.toImmutableList(iterator.asSequence().toList())
            }
            // Keys are NodeId wrappers of each section's id. If two sections shared an id, the
            // later pair would replace the earlier one, leaving fewer than seven entries.
            28 ->
                mapOf(
                    NodeId(TopNavSection.id) to TopNavSection,
                    NodeId(HomeSection.id) to HomeSection,
                    NodeId(OnAirSection.id) to OnAirSection,
                    NodeId(OnDemandSection.id) to OnDemandSection,
                    NodeId(FavouriteStationsSection.id) to FavouriteStationsSection,
                    NodeId(ContinueListeningSection.id) to ContinueListeningSection,
                    NodeId(RecommendedSection.id) to RecommendedSection,
                )
            else ->
                mapOf(
                    SectionId.LIBRARY_FOLDER_ to q_2(7),
                    SectionId.LIBRARY_ to q_2(8),
                    SectionId.RADIO_SHOW_ to q_2(9),
                    SectionId.PODCAST_SHOW_ to q_2(10),
                    SectionId.COLLECTION_ to q_2(11),
                )
        }
}
