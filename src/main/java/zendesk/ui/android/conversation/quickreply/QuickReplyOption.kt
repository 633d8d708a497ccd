/*
 * Immutable pair of an option's id and its displayed text.
 */
package zendesk.ui.android.conversation.quickreply

internal data class QuickReplyOption(
    val id: String,
    val text: String,
)
