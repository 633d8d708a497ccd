package com.cyrolio.design.component

/**
 * Contract for an item that supplies a click callback and the text placed under its image.
 */
interface ImageTextItem {
    val onClick: () -> Unit

    val textUnderImage: String
}
