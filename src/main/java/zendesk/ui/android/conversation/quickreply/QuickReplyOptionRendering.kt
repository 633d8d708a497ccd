/*
 * Holds the data one quick reply option view is drawn from: its QuickReplyOptionState and an
 * optional click callback that takes the option and a String. A rendering is read-only. To change
 * it, call toBuilder(), edit the builder, then call build(), which copies the builder's fields
 * into a new rendering.
 */
package zendesk.ui.android.conversation.quickreply

internal class QuickReplyOptionRendering(
    builder: Builder,
) {

    internal val onOptionClicked: ((QuickReplyOption, String) -> Unit)? = builder.onOptionClicked
    internal val state = builder.state

    constructor() : this(Builder())

    fun toBuilder(): Builder = Builder(this)

    internal class Builder() {

        internal var state = QuickReplyOptionState()
        internal var onOptionClicked: ((QuickReplyOption, String) -> Unit)? =
            null

        // The default argument is an empty rendering, so Builder() with no argument starts from a
        // default state and a null callback.
        constructor(rendering: QuickReplyOptionRendering = QuickReplyOptionRendering()) : this() {
            onOptionClicked = rendering.onOptionClicked
            state = rendering.state
        }

        // Applies the function to the current state and stores the result, for example state {
        // it.copy(text = "Yes") }, then returns the builder for chaining.
        fun state(stateUpdate: (QuickReplyOptionState) -> QuickReplyOptionState): Builder =
            stateUpdate(state).let { updatedState ->
                state = updatedState
                this
            }

        fun onOptionClicked(onOptionClicked: ((QuickReplyOption, String) -> Unit)?): Builder = apply {
            this.onOptionClicked = onOptionClicked
        }

        fun build(): QuickReplyOptionRendering = QuickReplyOptionRendering(this)
    }
}
