/*
 * Adapts one captured object, held in target, to many listener, factory and callback interfaces at
 * once. When one interface method serves several uses, the integer kind picks which cast and
 * forwarding path the call takes. Each override casts target to the type that path expects and
 * passes the callback arguments on to it. A wrong pairing of kind and target therefore shows up as
 * a ClassCastException at call time, not at construction. The adapter keeps no state besides its
 * two fields, so one instance can be called any number of times.
 */
package app.pool

import android.content.ClipData
import android.media.session.MediaController
import android.os.RemoteException
import android.view.Surface
import androidx.compose.runtime.g4_2
import androidx.compose.runtime.w1_2
import androidx.core.splashscreen.p_2
import androidx.core.view.p1_2
import androidx.media3.common.Metadata
import androidx.media3.common.d1_2
import androidx.media3.common.i1_2
import androidx.media3.exoplayer.u0_2
import androidx.media3.session.b2_2
import androidx.media3.session.g0
import androidx.media3.session.h3_2
import androidx.media3.session.i6_2
import androidx.media3.session.l4_2
import androidx.media3.session.n0_2
import androidx.media3.session.q2_2
import androidx.media3.session.t2_2
import androidx.media3.session.u5_2
import androidx.media3.session.u6_2
import androidx.media3.session.v6_2
import androidx.media3.session.w5_2
import androidx.media3.session.x5_2
import androidx.media3.session.x6_2
import androidx.media3.session.y3_2
import androidx.media3.session.z5_2
import app.util.TextViews
import coil.request.ImageRequest
import com.cyrolio.audio.MainActivity
import com.cyrolio.data.ConsentManager
import com.cyrolio.data.util.logError
import com.dynatrace.agent.common.connectivity.NetworkType
import com.google.android.material.search.SearchBar
import com.google.common.collect.ImmutableMap
import com.google.common.util.concurrent.y0_2
import app.json.t_2
import app.json.y_2
import java.util.function.Predicate
import functions.l_2
import yo.o_2

/**
 * Bridges callback-style listeners to lambdas and functional interfaces; [kind] selects the behaviour
 * and [target] holds the captured object.
 */
class CallbackAdapter(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : ObjectPredicate, gk.g_2, xn.a_2, i.b, t_2, j3.i_2, q2_2, w5_2, u5_2, k3.t_2, coil.e_2, coil3.j_2,
    p_2, gk.e_2, hg.e_2, b2.d_2 {

    /**
     * Discards label and fixes kind to 13, which sends accept down the branch that casts target to
     * n0_2.
     */
    constructor(
        session: n0_2,
        label: String,
    ) : this(session, 13)

    /**
     * The request is not inspected; every request returns the same captured object, so target must
     * already be a coil.f_2.
     */
    override fun create(request: ImageRequest): coil.f_2 =
        target as coil.f_2

    override fun create(request: coil3.request.e_2): coil3.h_2 =
        target as coil3.h_2

    /**
     * Kind 14 merges the captured u6_2 into the connection's o state; any other kind treats target
     * as the connection result and applies it to the connection once.
     */
    override fun a(connection: b2_2) {
        when (kind) {
            14 -> {
                // Acts only while the connection reports connected and connection.k has no
                // entries; otherwise the captured value is dropped.
                if (connection.isConnected() && connection.k.isEmpty()) {
                    val range = connection.o.c
                    val data = target as u6_2
                    // A captured value whose c is not greater than the current range's c never
                    // replaces it, and z5_2.a must also accept the pair.
                    if (range.c < data.c && z5_2.a(data, range)) {
                        connection.o = connection.o.f(data)
                    }
                }
            }
            else -> {
                val data = target as androidx.media3.session.k_2
                // A second result for the same connection releases the connection instead of
                // applying it, so the assignments below run at most once per connection; a
                // non-null C marks a result as already applied.
                if (connection.C != null) {
                    y_2.e("MCImplBase", "Cannot be notified about the connection result many times. Probably a bug or malicious app.")
                    connection.z().release()
                    return
                }
                connection.C = data.c
                connection.p = data.d
                connection.u = data.e
                connection.v = data.f
                connection.w = data.g
                // x is derived from f and g, and s from r, q, u and x, so all four fields must be
                // assigned before the N call reads them.
                connection.x = b2_2.s(data.f, data.g)
                connection.q = data.k
                connection.r = data.l
                connection.s = b2_2.N(
                    connection.r,
                    connection.q,
                    connection.u,
                    connection.x
                )
                // Keys the map by custom action, taking only entries whose session command has
                // code 0; Guava's buildOrThrow throws IllegalArgumentException if two such entries
                // share a custom action.
                val builder = ImmutableMap.Builder<Any, Any>()
                for (index in 0 until data.n.size) {
                    val value = data.n.get(index) as androidx.media3.session.c_2
                    val sessionCommand = value.sessionCommand
                    if (sessionCommand != null && sessionCommand.commandCode == 0) {
                        builder.put(sessionCommand.customAction, value)
                    }
                }
                connection.t = builder.buildOrThrow()
                connection.o = data.j
                val sessionInfo = connection.e
                val resultToken = data.m
                // Falls back to the session info's token when the result carries none; if both are
                // null, no MediaController is created and D keeps its previous value.
                val token = resultToken ?: sessionInfo.a.h()
                if (token != null) {
                    connection.D = MediaController(connection.d, token)
                }
                // linkToDeath throws RemoteException when the remote process is already gone, and
                // then the connection is released before setup finishes.
                try {
                    data.c.asBinder().linkToDeath(connection.g, 0)
                } catch (e: RemoteException) {
                    connection.z().release()
                    return
                }
                val uid = sessionInfo.getUid()
                val packageName = sessionInfo.getPackageName()
                val libraryVersion = data.a
                val interfaceVersion = data.b
                val sessionBinder = data.c
                val extras = data.h
                connection.l = x6_2(uid, libraryVersion, interfaceVersion, packageName, sessionBinder, extras, token)
                connection.I = data.i
                // Reached only after every field is set and the death link succeeded; both failure
                // paths above return before this call.
                connection.z().b()
                return
            }
        }
    }

    /**
     * Kind 13 checks that value is a g0 and reads a field of the captured session without using
     * it; other kinds attach target as the video surface of the incoming player.
     */
    override fun accept(value: Any?) {
        when (kind) {
            13 -> {
                value as g0
                (target as n0_2).a.t
            }
            else -> (value as i6_2).setVideoSurface(target as Surface)
        }
    }

    /**
     * Hands the player to the captured consumer; the controller argument is not used.
     */
    override fun b(player: i6_2, controller: y3_2) {
        (target as j3.i_2).accept(player)
    }

    /**
     * Kind 17 passes target to the session's H, kind 18 runs the captured handler unless
     * session.m() is true, and other kinds forward target as a rating to the session callback's
     * onSetRating.
     */
    override fun c(session: l4_2, controller: y3_2, sequenceNumber: Int): Any? {
        val header = target
        return when (kind) {
            17 -> (session as h3_2).H(controller, header as t2_2)

            18 -> {
                y0_2.b
                // When m() is true the handler is skipped and nothing is sent; otherwise the
                // handler runs first, and then a v6_2 built from 0 is sent for this sequence
                // number.
                if (!session.m()) {
                    val player = session.t
                    (header as u5_2).b(player, controller)
                    x5_2.i(controller, sequenceNumber, v6_2(0))
                }
                y0_2.b
            }

            else -> {
                // Converts the controller into the form the callback takes before passing it on
                // with the session instance and the rating.
                val instance = session.k
                val controllerInfo = session.w(controller)
                session.e.onSetRating(instance, controllerInfo, header as i1_2)
            }
        }
    }

    override fun consume(presentationTimeUs: Long, buffer: j3.g0) {
        i4.p_2.consume(presentationTimeUs, buffer, (target as c5.m_2).K)
    }

    /**
     * Kind 3 stores the event's value in the holder's b reference; other kinds register target as
     * a rollouts subscriber under a fixed key.
     */
    override fun handle(event: xn.c_2) {
        when (kind) {
            3 -> {
                val holder = target as an.d_2
                val value = event.get() as an.a_2
                holder.b.set(value)
            }

            else -> (event.get() as bp.a_2 as o_2).registerRolloutsStateSubscriber(
                "firebase",
                target as an.e_2
            )
        }
    }

    /**
     * Delivers one listener event per kind: 7 and 10 deliver cues, 8 metadata read from the
     * captured object, 9 a Metadata object, and every other kind a video size change.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(listener: Any?) {
        val playerListener = listener as d1_2
        when (kind) {
            7 -> playerListener.onCues(target as i3.c_2)
            8 -> playerListener.onMediaMetadataChanged((target as u0_2).a.U)
            9 -> playerListener.onMetadata(target as Metadata)
            10 -> playerListener.onCues(target as List<Nothing>)
            else -> playerListener.onVideoSizeChanged(target as androidx.media3.common.b2_2)
        }
    }

    /**
     * Reads the network type through the captured object's c field on every call, so nothing is
     * cached here.
     */
    override fun obtainNetworkType(): NetworkType =
        (target as com.dynatrace.agent.di.a_2).c.getNetworkType()

    /**
     * Reads the state's value at call time, so the callback invoked is whichever one is stored
     * when the result arrives.
     */
    override fun onActivityResult(result: Any?) {
        ((target as g4_2).value as l_2).invoke(result)
    }

    /**
     * Kind 25 writes a successful result into the state holder and ignores failures; other kinds
     * pass a new token to the ad manager and log failures together with the task's exception.
     */
    override fun onComplete(task: gk.j_2) {
        when (kind) {
            25 -> if (task.isSuccessful) {
                val result = task.result as String?
                (target as w1_2).value = result
            }

            else -> if (task.isSuccessful) {
                val adManager = (target as ConsentManager).adManager
                val result = task.result
                // The cast needs a non-null String, so a successful task whose result is null
                // throws here.
                adManager.onNewToken(result as String)
            } else {
                logError("Consenter", "Update token failed", task.exception)
            }
        }
    }

    /**
     * Kind 1 sends result to one captured function type; every other kind sends it to another.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            1 -> (target as com.obleno.datacollector.d.g_2).invoke(result)
            else -> (target as com.obleno.datacollector.d.f_2).invoke(result)
        }
    }

    /**
     * Kind 28 makes the search bar focusable in touch mode exactly while touch exploration is on;
     * other kinds change the accessibility importance of the delegate's d view.
     */
    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        val owner = target
        when (kind) {
            28 -> {
                SearchBar.r0
                (owner as SearchBar).setFocusableInTouchMode(enabled)
            }

            else -> {
                val delegate = owner as com.google.android.material.textfield.i_2
                val textView = delegate.h
                // If there is no text view, or it is editable, nothing changes.
                if (textView != null && !TextViews.isEditable(textView)) {
                    // 2 and 1 are View.IMPORTANT_FOR_ACCESSIBILITY_NO and _YES, so turning
                    // exploration on hides the view from accessibility services and turning it off
                    // exposes it again.
                    val importance = if (enabled) 2 else 1
                    p1_2.OVER_SCROLL_ALWAYS
                    delegate.d.setImportantForAccessibility(importance)
                }
            }
        }
    }

    /**
     * Runs the activity's splash handling on each check and returns false, so this condition never
     * keeps the splash screen showing.
     */
    override fun shouldKeepOnScreen(): Boolean {
        (target as MainActivity).handleSplashScreen()
        return false
    }

    /**
     * Kind 0 negates the captured predicate; other kinds apply a ClipData.Item predicate, so value
     * must be a ClipData.Item.
     */
    @Suppress("UNCHECKED_CAST")
    override fun test(value: Any?): Boolean {
        return when (kind) {
            0 -> !(target as ObjectPredicate).test(value)
            else -> (target as Predicate<ClipData.Item>).test(value as ClipData.Item)
        }
    }
}
