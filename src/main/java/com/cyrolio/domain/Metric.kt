package com.cyrolio.domain

/**
 * Every metric holds whole seconds as an Int, so any fraction is lost before it gets here.
 */
sealed class Metric {

    data class BufferTimeInSeconds(val seconds: Int) : Metric()
    // How long it took from user triggered intent till actual start of playing?
    data class IntentTimeInSeconds(val seconds: Int) : Metric()

    data class ListenDurationInSeconds(val seconds: Int) : Metric()
}
