/*
 * Maps a fixed integer index to one object, built on each invoke call; as a Function0<Any> it
 * gives callers an untyped value that they must cast themselves.
 */
package battery

import coil3.network.okhttp.internal.CallFactoryNetworkClient
import com.cyrolio.domain.player.OnDemandSerializer
import com.cyrolio.domain.player.Playable
import com.cyrolio.domain.player.PodcastEpisodeSerializer
import com.cyrolio.domain.player.StationSerializer
import com.braze.storage.b
import com.braze.storage.e0_2
import com.braze.storage.g0
import com.braze.storage.h0_2
import com.braze.storage.p_2
import com.braze.storage.q_2
import kotlinx.serialization.SealedClassSerializer
import okhttp3.OkHttpClient

/** Produces the value selected by [providerIndex]. */
class DependencyProvider(val providerIndex: Int) : Function0<Any> {
    override fun invoke(): Any {
        // Indices 1 and 2 give a new empty list per call, and 3 builds a new OkHttpClient wrapped
        // in a network client every time, while 4 and 5 return the same shared DEFAULT value.
        return when (providerIndex) {
            0 -> { Unit }
            1 -> { ArrayList<Any?>() }
            2 -> { ArrayList<Any?>() }
            3 -> {
                val callFactory = OkHttpClient()
                CallFactoryNetworkClient(callFactory)
            }
            4 -> { coil3.network.f_2.DEFAULT }
            5 -> { coil3.network.f_2.DEFAULT }
            6 -> {
                // Builds a polymorphic serializer for Playable; the subclass array and the
                // serializer array are matched by position, so OnDemand uses OnDemandSerializer
                // and so on, and the two arrays must keep the same order and length.
                SealedClassSerializer(
                    "com.cyrolio.domain.player.Playable",
                    Playable::class,
                    arrayOf(Playable.OnDemand::class, Playable.PodcastEpisode::class, Playable.Station::class),
                    arrayOf(OnDemandSerializer, PodcastEpisodeSerializer, StationSerializer),
                )
            }
            7 -> { b.b() }
            8 -> { e0_2.O() }
            9 -> { e0_2.h() }
            10 -> { e0_2.P() }
            11 -> { e0_2.x() }
            12 -> { e0_2.b() }
            13 -> { e0_2.c() }
            14 -> { e0_2.Q() }
            15 -> { e0_2.R() }
            16 -> { e0_2.N() }
            17 -> { g0.a() }
            18 -> { g0.b() }
            19 -> { g0.d() }
            20 -> { h0_2.m() }
            21 -> { h0_2.k() }
            22 -> { h0_2.d() }
            23 -> { h0_2.e() }
            24 -> { h0_2.f() }
            25 -> { h0_2.i() }
            26 -> { p_2.d() }
            27 -> { p_2.b() }
            // Any index not listed, including negatives and values above 28, falls through to the
            // else branch.
            28 -> { p_2.c() }
            else -> { q_2.a() }
        }
    }
}
