/*
 * Defines four composable lambdas that draw ConversationListCell with fixed sample values: an
 * unread count of 100, colors taken from the theme, and empty click handlers. lambda_1 and
 * lambda_3 build the cell itself, and they differ only in the length of the title and subtitle.
 * lambda_2 and lambda_4 wrap them in a Surface. Each lambda runs its body unless the composer says
 * it can skip, and then it calls skipToGroupEnd.
 */
package zendesk.ui.compose.android.conversations

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import res.R
import resources.floatResources

internal object `ComposableSingletons$ConversationListCellKt` {
    @JvmField
    var lambda_1 = composableLambdaInstance(
        -1598225534,
        false
    ) { composer: Composer, i: Int ->
        if (!((i and 0xb) == 2 && composer.skipping)) {
            // The subtitle uses the same onBackground color as the title, but its alpha comes from
            // the timestamp-alpha float resource, so the subtitle shows dimmer than the title.
            ConversationListCell(
                imageUri = "",
                title = "Alex",
                subtitle = "What can I help you with",
                timestamp = "Just now",
                unread = 100,
                imageLabelColor = MaterialTheme.colorScheme.onBackground,
                titleColor = MaterialTheme.colorScheme.onBackground,
                subtitleColor = MaterialTheme.colorScheme.onBackground.copy(
                    alpha = floatResources(R.dimen.zuic_conversation_list_cell_timestamp_alpha)
                ),
                titleBackgroundColor = Color.White,
                unreadMessagesColor = Color.Red,
                onClick = { }
            )
        } else {
            // When skipping, the cell's earlier output stays in place instead of being rebuilt.
            composer.skipToGroupEnd()
        }
    }

    @JvmField
    var lambda_2 = composableLambdaInstance(
        2050658493,
        false
    ) { composer: Composer, i: Int ->
        if ((i and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Puts the cell from lambda_1 on a Material Surface, so it draws over the theme's
            // surface color.
            Surface(content = lambda_1)
        }
    }

    @JvmField
    var lambda_3 = composableLambdaInstance(
        -1473206488,
        false
    ) { composer: Composer, i: Int ->
        if (!((i and 0xb) == 2 && composer.skipping)) {
            // Same arguments as lambda_1, except the title and subtitle are far longer than a
            // normal row, so this variant shows how the cell lays out overflowing text.
            ConversationListCell(
                imageUri = "",
                title = "Alex has this super long name that never will be shown",
                subtitle = "What can I help you with long long long long long long long longlong long long long long long long",
                timestamp = "Just now",
                unread = 100,
                imageLabelColor = MaterialTheme.colorScheme.onBackground,
                titleColor = MaterialTheme.colorScheme.onBackground,
                subtitleColor = MaterialTheme.colorScheme.onBackground.copy(
                    alpha = floatResources(R.dimen.zuic_conversation_list_cell_timestamp_alpha)
                ),
                titleBackgroundColor = Color.White,
                unreadMessagesColor = Color.Red,
                onClick = { }
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    @JvmField
    var lambda_4 = composableLambdaInstance(
        839184675,
        false
    ) { composer: Composer, i: Int ->
        if ((i and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Does for lambda_3 what lambda_2 does for lambda_1.
            Surface(content = lambda_3)
        }
    }
}
