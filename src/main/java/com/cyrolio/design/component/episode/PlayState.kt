package com.cyrolio.design.component.episode

enum class PlayState {
    PLAY_PAUSE,
    PLAY_STOP,
}
