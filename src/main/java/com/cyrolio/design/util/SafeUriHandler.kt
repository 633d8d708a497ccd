/*
 * Opens a URI in a Custom Tab with slide exit animations. If that throws, the URI goes to
 * fallbackUriHandler. If that also throws, a short toast shows the no_browser_found string.
 * Failures are caught and not rethrown.
 */
package com.cyrolio.design.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.platform.UriHandler
import app.resource.StringIds

class SafeUriHandler(
    private val context: Context,
    private val fallbackUriHandler: UriHandler,
) : UriHandler {

    override fun openUri(uri: String) {
        runCatching {
            CustomTabsIntent.Builder().apply {
                setExitAnimations(
                    context,
                    android.R.anim.slide_in_left,
                    android.R.anim.slide_out_right,
                )
            }
                .build()
                .apply {
                    // NO_HISTORY keeps the launched activity off the back stack once the user
                    // leaves it. NEW_TASK lets the launch start from a context that is not an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                .launchUrl(context, Uri.parse(uri))
        }.onFailure {
            runCatching {
                fallbackUriHandler.openUri(uri)
            }.onFailure {
                Toast.makeText(
                    context,
                    context.getString(StringIds.no_browser_found),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
