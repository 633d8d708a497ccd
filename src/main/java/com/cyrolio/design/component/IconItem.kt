/*
 * Holds an ImageTextItem shown as a tinted image resource with a caption and click action;
 * toString prints every field under the label Icon.
 */
package com.cyrolio.design.component

import androidx.compose.ui.graphics.Color

data class IconItem(
    override val textUnderImage: String,
    override val onClick: () -> Unit,
    val imageResId: Int,
    val imageTint: Color,
) : ImageTextItem {
    override fun toString(): String =
        "Icon(textUnderImage=$textUnderImage, onClick=$onClick, imageResId=$imageResId, imageTint=$imageTint)"
}
