/*
 * Wraps a captured string and a numeric kind as a one-argument function, so one class can serve as
 * several different callbacks. Kinds 0, 1 and any unlisted kind write the string into Compose
 * semantics. Kinds 2 to 13 pass it with a BrazeUser to static helpers and return their result.
 * Kinds 14 and 15 put it in front of a string argument.
 */
package com.cyrolio.audio.ui.main

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import com.braze.BrazeUser
import com.braze.ui.UserJavascriptInterfaceBase
import com.braze.ui.actions.brazeactions.steps.AddToSubscriptionGroupStep
import com.braze.ui.actions.brazeactions.steps.RemoveFromSubscriptionGroupStep

/**
 * A one-argument function that applies the captured [value] to its argument in the way
 * selected by [kind].
 */
class ParameterizedAction(val value: String, val kind: Int) : (Any?) -> Any? {

    /**
     * Every branch casts arg to a non-null type, so a null or wrongly typed argument throws
     * instead of being ignored.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                (arg as SemanticsPropertyReceiver).text = AnnotatedString(value)
                // The semantics branches return Unit because they only set properties on the
                // receiver.
                return Unit
            }
            1 -> {
                (arg as SemanticsPropertyReceiver).stateDescription = value
                return Unit
            }
            // Kinds 2 to 11 pass value and the user to static members of
            // UserJavascriptInterfaceBase and return whatever those return.
            2 -> return UserJavascriptInterfaceBase.D(value, arg as BrazeUser)
            3 -> return UserJavascriptInterfaceBase.u(value, arg as BrazeUser)
            4 -> return UserJavascriptInterfaceBase.x(value, arg as BrazeUser)
            5 -> return UserJavascriptInterfaceBase.k(value, arg as BrazeUser)
            6 -> return UserJavascriptInterfaceBase.r(value, arg as BrazeUser)
            7 -> return UserJavascriptInterfaceBase.z(value, arg as BrazeUser)
            8 -> return UserJavascriptInterfaceBase.G(value, arg as BrazeUser)
            9 -> return UserJavascriptInterfaceBase.c(value, arg as BrazeUser)
            10 -> return UserJavascriptInterfaceBase.B(value, arg as BrazeUser)
            11 -> return UserJavascriptInterfaceBase.n(value, arg as BrazeUser)
            // Kinds 12 and 13 pass value and the user to the subscription group step classes in
            // the same way.
            12 -> return AddToSubscriptionGroupStep.a(value, arg as BrazeUser)
            13 -> return RemoveFromSubscriptionGroupStep.a(value, arg as BrazeUser)
            14 -> {
                val line = arg as String
                // Blank lines become whichever is longer of the line and the prefix
                return if (line.isBlank()) {
                    // Example: with value "> " and a line of one space, the line is shorter, so ">
                    // " is returned.
                    if (line.length < value.length) value else line
                } else {
                    // A non-blank line keeps its text and gains the prefix, e.g. "> " + "abc"
                    // gives "> abc".
                    value + line
                }
            }
            // Kind 15 adds the prefix without checking whether the line is blank.
            15 -> return value + (arg as String)
            else -> {
                // Any other kind, including negative values, marks the node as an image described
                // by value.
                val receiver = arg as SemanticsPropertyReceiver
                receiver.contentDescription = value
                receiver.role = Role.Image
                return Unit
            }
        }
    }
}
