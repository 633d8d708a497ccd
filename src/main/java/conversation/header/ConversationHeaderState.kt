package conversation.header

import android.net.Uri

/**
 * A null color applies nothing. With backgroundColor null, the unfocused back button has no
 * background. With titleColor null, the focus ring keeps the paint's default color.
 */
public data class ConversationHeaderState(
    /**
     * Title text set in [ConversationHeaderView].
     */
    internal val title: String = "",

    /**
     * Description text set in [ConversationHeaderView].
     */
    internal val description: String? = null,

    /**
     * Image to set in [ConversationHeaderView].
     */
    internal val imageUrl: Uri? = null,

    /**
     * Content description for the Image set in [ConversationHeaderView].
     */
    internal val accessibilityTitle: String = "",

    /**
     * Background color of the header.
     */
    internal val backgroundColor: Int? = null,

    /**
     * Status bar color used with the header.
     */
    internal val statusBarColor: Int? = null,

    /**
     * Title color, also used for the back button's accessibility focus highlight.
     */
    internal val titleColor: Int? = null,

    /**
     * Back button color.
     */
    internal val backButtonColor: Int? = null
)
