/*
 * Holds a header state and an optional back-button callback, both set through a mutable Builder
 * that build() turns into a read-only rendering. toBuilder copies both values into a fresh
 * Builder, so callers can change one field and build a new rendering.
 */
package conversation.header

public class ConversationHeaderRendering(builder: Builder = Builder()) {

    internal val state: ConversationHeaderState = builder.state
    internal val onBackButtonClicked: (() -> Unit)? = builder.onBackButtonClicked

    public fun toBuilder(): Builder = Builder(this)

    public class Builder {
        internal var state: ConversationHeaderState = ConversationHeaderState()
        internal var onBackButtonClicked: (() -> Unit)? = null

        public constructor() {
            // no-op
        }

        public constructor(rendering: ConversationHeaderRendering = ConversationHeaderRendering()) : this() {
            state = rendering.state
            onBackButtonClicked = rendering.onBackButtonClicked
        }

        // Applies the update function to the current state and stores the result, so chained calls
        // each see the previous update.
        public fun state(stateUpdate: (ConversationHeaderState) -> ConversationHeaderState): Builder {
            state = stateUpdate(state)
            return this
        }

        public fun onBackButtonClicked(onBackButtonClicked: (() -> Unit)?): Builder {
            this.onBackButtonClicked = onBackButtonClicked
            return this
        }

        public fun build(): ConversationHeaderRendering = ConversationHeaderRendering(this)
    }
}
