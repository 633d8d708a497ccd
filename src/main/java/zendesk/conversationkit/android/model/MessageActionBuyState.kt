/*
 * Holds the purchase state of a buy action, serialized under its constant names.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.Serializable

@Serializable
internal enum class MessageActionBuyState { OFFERED, PAID }
