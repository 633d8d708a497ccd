package com.cyrolio.design.component

/**
 * Implements ImageTextItem, so textUnderImage and onClick follow that contract.
 */
data class Network(
    override val textUnderImage: String,
    override val onClick: () -> Unit,
    val imageUrl: String?,
    val hasPlayingEffect: Boolean,
    val showPremiumCrown: Boolean,
) : ImageTextItem
