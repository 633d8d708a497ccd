/*
 * Called with no arguments, this launches playSoonExpiringEpisodes in the view model's coroutine
 * scope, so the playback call is cancelled when the view model is cleared.
 */
package com.cyrolio.audio.ui.mylibrary

import androidx.lifecycle.viewModelScope

import com.cyrolio.audio.playback.PlayerController

import kotlinx.coroutines.launch

class SoonExpiringEpisodesAction(
    private val viewModel: MyLibraryViewModel,
    private val playerController: PlayerController,
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            playSoonExpiringEpisodes(
                playerController = playerController,
            )
        }
    }
}
