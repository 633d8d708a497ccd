/*
 * Adapts a link tap to a stored callback: onClick ignores the link and runs action for every kind
 * value.
 */
package com.cyrolio.design.component

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

class LinkClickListener(
    val kind: Int,
    val action: () -> Unit
) : LinkInteractionListener {
    override fun onClick(link: LinkAnnotation) {
        when (kind) {
            0 -> {
                action.invoke()
            }

            else -> {
                action.invoke()
            }
        }
    }
}
