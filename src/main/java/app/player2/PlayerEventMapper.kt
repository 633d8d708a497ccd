/*
 * Routes a PlayerEvent to the matching PlayerListener callback only when the event's id is one of
 * the given urls, using that url's position as the index for loading callbacks.
 */
package app.player2

import ad.player.PlayerListener
import playercore.PlayerEvent

object PlayerEventMapper {
    fun mapEventToCallback(listener: PlayerListener, event: PlayerEvent, urls: List<String>) {
        // For urls ["a", "b"] and a Loading event with id "b", eventIndex is 1 and onLoading(1) is
        // called.
        val eventIndex = urls.indexOfFirst { it == event.id }
        if (-1 == eventIndex) {
            // An unmatched event is printed only when urls is non-empty; in either case no
            // callback runs.
            if (urls.isNotEmpty()) {
                println("*** Message to another manager $event")
            }
            return
        }
        // SkipFromPlayer wraps its errorInfo text in an Error, or passes null when there is none.
        when (event) {
            is PlayerEvent.Loading -> listener.onLoading(eventIndex)
            is PlayerEvent.LoadingFinished -> listener.onLoadingFinished(eventIndex)
            is PlayerEvent.Buffering -> listener.onBuffering()
            is PlayerEvent.BufferingFinished -> listener.onBufferingFinished()
            is PlayerEvent.Play -> listener.onPlay()
            is PlayerEvent.Pause -> listener.onPause()
            is PlayerEvent.Resume -> listener.onResume()
            is PlayerEvent.Error -> listener.onError(event.message, event.errorInfo)
            is PlayerEvent.Ended -> listener.onEnded()
            is PlayerEvent.SkipFromPlayer -> listener.onSkipFromPlayer(event.errorInfo?.let { Error(it.toString()) })
            else -> println("Unknown status: $event")
        }
    }
}
