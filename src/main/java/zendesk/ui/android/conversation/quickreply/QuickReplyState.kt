/*
 * Immutable data for a set of quick reply options that share one color and one background color.
 * By default the list is empty and both colors are zero. Each Builder method replaces one field
 * through copy(), and build() returns the current copy.
 */
package zendesk.ui.android.conversation.quickreply

import androidx.annotation.ColorInt

internal data class QuickReplyState(
    internal val quickReplyOptions: List<QuickReplyOption> = emptyList(),
    @ColorInt
    internal val color: Int = 0,
    @ColorInt
    internal val backgroundColor: Int = 0,
) {

    fun toBuilder(): Builder = Builder(this)

    internal class Builder() {

        private var state = QuickReplyState()

        internal constructor(state: QuickReplyState) : this() {
            this.state = state
        }

        // Replaces the whole list rather than appending to it.
        fun quickReplyOptions(
            quickReplyOptions: List<QuickReplyOption>,
        ): Builder =
            apply {
                state =
                    state.copy(
                        quickReplyOptions = quickReplyOptions,
                    )
            }

        fun color(@ColorInt color: Int): Builder =
            apply {
                state = state.copy(color = color)
            }

        fun backgroundColor(@ColorInt backgroundColor: Int): Builder =
            apply {
                state = state.copy(backgroundColor = backgroundColor)
            }

        fun build(): QuickReplyState = state
    }
}
