/*
 * Immutable appearance data for one quick reply option: its id, its text and two color ints. The
 * Builder starts from a given state or from the defaults. Each setter swaps in a copy with one
 * field changed, so build() returns that copy and leaves earlier states untouched.
 */
package zendesk.ui.android.conversation.quickreply

import androidx.annotation.ColorInt

internal data class QuickReplyOptionState(
    internal val id: String = "",
    internal val text: String = "",
    @ColorInt
    internal val color: Int = 0,
    @ColorInt
    internal val backgroundColor: Int = 0,
) {

    fun toBuilder(): Builder = Builder(this)

    internal class Builder() {

        private var state = QuickReplyOptionState()

        internal constructor(state: QuickReplyOptionState) : this() {
            this.state = state
        }

        fun setId(id: String): Builder = apply { state = state.copy(id = id) }

        fun text(text: String): Builder = apply { state = state.copy(text = text) }

        fun color(@ColorInt color: Int): Builder =
            apply {
                state =
                    state.copy(color = color)
            }

        fun backgroundColor(@ColorInt color: Int): Builder =
            apply { state = state.copy(backgroundColor = color) }

        // The returned state is immutable, so later setter calls on this builder do not change it.
        fun build(): QuickReplyOptionState = state
    }
}
