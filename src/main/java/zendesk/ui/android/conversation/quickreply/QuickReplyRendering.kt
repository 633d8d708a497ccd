/*
 * Holds the data a quick reply row is drawn from: a QuickReplyState and an optional callback.
 * Unlike the per-option rendering's two-argument callback, this one receives only the clicked
 * QuickReplyOption. To change it, call toBuilder(), use the Builder setters, then call build().
 */
package zendesk.ui.android.conversation.quickreply

internal class QuickReplyRendering(
    builder: Builder,
) {

    internal val onOptionClicked = builder.onOptionClicked
    internal val state = builder.state

    constructor() : this(Builder())

    fun toBuilder(): Builder = Builder(this)

    internal class Builder() {

        internal var state = QuickReplyState()
        internal var onOptionClicked: ((QuickReplyOption) -> Unit)? =
            null

        constructor(rendering: QuickReplyRendering = QuickReplyRendering()) : this() {
            onOptionClicked = rendering.onOptionClicked
            state = rendering.state
        }

        // The lambda receives the current state, and its return value replaces that state.
        fun state(stateUpdate: (QuickReplyState) -> QuickReplyState): Builder =
            stateUpdate(state).let {
                state = it
                this
            }

        fun onOptionClicked(onOptionClicked: ((QuickReplyOption) -> Unit)?): Builder =
            apply {
                this.onOptionClicked = onOptionClicked
            }

        fun build(): QuickReplyRendering = QuickReplyRendering(this)
    }
}
