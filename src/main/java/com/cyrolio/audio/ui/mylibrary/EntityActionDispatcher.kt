/*
 * Returns an (id, type) callback that sends the id to the podcast or radio-show handler depending
 * on the type string; any other type string does nothing.
 */
package com.cyrolio.audio.ui.mylibrary

fun EntityActionDispatcher(
    onPodcastItemClick: (Int) -> Unit,
    onRadioShowItemClick: (Int) -> Unit,
): (Int, String) -> Unit = { id, type ->
    when (type) {
        "podcast" -> onPodcastItemClick(id)
        "listenagain_show" -> onRadioShowItemClick(id)
    }
}
