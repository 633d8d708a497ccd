package com.cyrolio.audio.ticker

object Ticker {
    enum class State {
        INITIALIZED,
        STOPPED,
        STARTED,
        RUNNING;
    }
}
