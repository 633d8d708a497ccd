/*
 * Holds two size values for a message item, serialized under their constant names.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.Serializable

@Serializable
internal enum class MessageItemSize { COMPACT, LARGE }
