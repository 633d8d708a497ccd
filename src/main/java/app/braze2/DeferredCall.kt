/*
 * Wraps a single library call as a no-argument function so it can be run later. The constructors
 * only store a selector and two arguments, and invoke casts both to the types the chosen target
 * takes, then returns that target's result unchanged.
 */
package app.braze2

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.braze.Braze
import com.braze.BrazeUser
import com.braze.communication.dust.h_2
import com.braze.support.WebContentUtils
import com.braze.triggers.events.b
import com.braze.ui.actions.UriAction
import delegate.DelegatedProperty
import java.io.File
import kotlin.jvm.internal.Ref
import user.UserAttributeValue

// Runs one of several deferred calls, selected by [kind], with the two captured arguments.
class DeferredCall(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {
    /**
     * Takes the arguments in another order and narrows second to String?, then moves kind to the
     * front; the stored fields end up the same as with the primary constructor.
     */
    constructor(first: Any?, kind: Int, second: String?) : this(kind, first, second)

    /**
     * Argument types are not checked when the object is built, so a mismatch shows up only here,
     * as a ClassCastException. A null passes every cast because each target type is nullable. Any
     * kind outside 0 to 9, negatives included, falls to the else branch.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> WebContentUtils.j(first as File?, second as String?)
            1 -> Braze.l0(first as List<*>?, second as Braze?)
            2 -> Braze.S(first as Braze?, second as Context?)
            3 -> BrazeUser.B(second as String?, first as UserAttributeValue?)
            4 -> com.braze.support.delegates.a_2.a(first, second as DelegatedProperty?)
            5 -> com.braze.triggers.actions.g_2.a(first as com.braze.triggers.actions.g_2?, second as b?)
            6 -> h_2.a(first as Ref.ObjectRef<*>?, second as Ref.ObjectRef<*>?)
            7 -> com.braze.triggers.managers.a_2.a(first as com.braze.triggers.actions.a_2?, second as String?)
            8 -> com.braze.triggers.managers.b.a(second as String?, first as Map<*, *>?)
            9 -> com.braze.triggers.managers.f_2.a(first as b?, second as Ref.ObjectRef<*>?)
            else -> UriAction.g(first as Uri?, second as Bundle?)
        }
}
