package com.cyrolio.design.component

/**
 * A data container representing the handling of the onClick action for radiobuttons with text
 *
 * @param textId text to display on the button
 * @param selected is the element currently selected
 * @param clickAction what to do when this element is clicked
 */
data class RadioButtonData(
    val textId: Int,
    val selected: Boolean,
    val clickAction: () -> Unit)
