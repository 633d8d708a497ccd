/*
 * Defines composable lambdas that draw sample parts of a conversations list screen: a
 * NavigationToolbar in the primary colors, and a full-width "New conversation" button. lambda_3
 * builds the Button and passes lambda_2 as its content, so the label is drawn inside the button's
 * row. Every click and up-button handler is an empty lambda, so none of these parts reacts to
 * input.
 */
package zendesk.ui.compose.android.conversations

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import res.R
import zendesk.ui.compose.android.conversation.NavigationToolbar

internal object `ComposableSingletons$ConversationsListKt` {
    @JvmField
    var lambda_1 = composableLambdaInstance(
        -254785436, false
    ) { composer: Composer, i: Int ->
        if (!((i and 0xb) == 2 && composer.skipping)) {
            // The title uses onPrimary on a primary container, the theme's matching pair for text
            // drawn on that color.
            NavigationToolbar(
                toolbarTitle = "Acme Support",
                titleContentColor = MaterialTheme.colorScheme.onPrimary,
                containerColor = MaterialTheme.colorScheme.primary,
                onUpButtonClicked = { }
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    @JvmField
    var lambda_2 = composableLambdaInstance(
        1179672983,
        false
    ) { rowScope: RowScope, composer: Composer, i: Int ->
        if ((i and 81) != 16 || !composer.skipping) {
            // This is the content slot for Button in lambda_3, which is why it takes a RowScope
            // receiver. Its skip check therefore has a different form from the check in the
            // lambdas that take no receiver.
            Text(
                text = "New conversation",
                color = MaterialTheme.colorScheme.onPrimary
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    @JvmField
    var lambda_3 = composableLambdaInstance(
        -1478856281,
        false
    ) { composer: Composer, i: Int ->
        if (!((i and 0xb) == 2 && composer.skipping)) {
            // The padding is applied before fillMaxWidth, so the button fills the width that
            // remains inside the large-spacing margins on each side.
            Button(
                onClick = { },
                modifier =Modifier
                    .padding(
                        start = dimensionResource(R.dimen.zuic_spacing_large),
                        end = dimensionResource(R.dimen.zuic_spacing_large)
                    )
                    .fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.secondary
                ),
                content = lambda_2
            )
        } else {
            // When skipping, the button drawn earlier is kept without rebuilding it or its label.
            composer.skipToGroupEnd()
        }
    }
}
