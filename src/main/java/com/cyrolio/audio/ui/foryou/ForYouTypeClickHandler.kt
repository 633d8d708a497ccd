/*
 * Routes a click with an index and a type string to one of two callbacks. Case 0 sends
 * "listenagain" to the primary callback and every other type to the secondary one. Other cases
 * send "podcast" to the primary, "listenagain_show" to the secondary, and ignore all other types.
 */
package com.cyrolio.audio.ui.foryou

/**
 * Routes a clicked item index to one of two callbacks depending on its type.
 */
class ForYouTypeClickHandler(
    val onPrimaryClick: Function1<Int, Unit>,
    val onSecondaryClick: Function1<Int, Unit>,
    val caseIndex: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        val index = p1 as Int
        val type = p2 as String
        when (caseIndex) {
            0 -> if (type == "listenagain") {
                onPrimaryClick.invoke(index)
            } else {
                onSecondaryClick.invoke(index)
            }
            else -> if (type == "podcast") {
                onPrimaryClick.invoke(index)
            } else if (type == "listenagain_show") {
                onSecondaryClick.invoke(index)
            }
        }
    }
}
