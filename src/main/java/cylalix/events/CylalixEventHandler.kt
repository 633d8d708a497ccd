/*
 * Receives ad module events, logs them, and turns playback, quartile, skip and error events into
 * calls on the shared Cylalix model. The only state kept here is adPlayer. It is captured when the
 * first ad is about to initialize and cleared when all ads complete. Whether it is set decides if
 * volume changes are reported and which volume value starts tracking. Tracking starts on
 * DidStartPlaying through setUpAndStartTracking and ends on DidFinishPlaying or a player error, so
 * the model gets start, progress and finish calls in the order the module emits these events.
 */
package cylalix.events

import ad.player.PlayerController2
import ad.playback2.AdAdded
import ad.playback2.AdError
import ad.playback2.AdRemoved
import ad.playback2.AdUpdated
import ad.playback2.AllAdsCompleted
import ad.playback2.Complete
import ad.playback2.DidFinishPlaying
import ad.playback2.DidPausePlaying
import ad.playback2.DidResumePlaying
import ad.playback2.DidSkip
import ad.playback2.DidStartPlaying
import ad.playback2.FirstAdWillInitialize
import ad.playback2.FirstQuartile
import ad.playback2.Initialized
import ad.playback2.Midpoint
import ad.playback2.NotUsed
import ad.playback2.PlayerError
import ad.playback2.Prepare
import ad.playback2.ReadyForPlay
import ad.playback2.ThirdQuartile
import ad.playback2.Unknown
import ad.playback2.VolumeChanged
import admodules.AdBaseManager
import admodules.ModuleEvent
import admodules.ModuleListener
import com.obleno.cylalix.plugin.CylalixPlugin
import logging.Logger3

/**
 * Forwards module events to the shared CylalixPlugin.cylalixModel; every forwarded call is skipped
 * while that model is null.
 */
class CylalixEventHandler() : ModuleListener {

    /**
     * Set between FirstAdWillInitialize and AllAdsCompleted. Outside that window it is null, so
     * VolumeChanged is ignored and tracking starts with volume 1F.
     */
    var adPlayer: PlayerController2? = null

    // The argument is ignored.
    constructor(i: Int) : this()

    /**
     * The Prepare, AdAdded, AdRemoved, NotUsed, Initialized, ReadyForPlay, AdUpdated and Unknown
     * branches only log and leave the model untouched.
     */
    override fun onEventReceived(event: ModuleEvent) {
        when (event.type) {
            FirstAdWillInitialize -> {
                Logger3.d("CylalixPlugin", "Event.State.FirstAdWillInitialize --> Saving adPlayer instance")
                // The player comes from the event's ad base manager. If that player is null,
                // adPlayer stays null and later volume events are dropped.
                adPlayer = event.adBaseManagerForModules.player
                Logger3.d("CylalixPlugin", "AdBaseManager created")
            }
            Prepare -> {
                Logger3.d("CylalixPlugin", "Event.Other.Prepare")
            }
            AdAdded -> {
                Logger3.d("CylalixPlugin", "Event.Other.AdAdded")
            }
            AdRemoved -> {
                Logger3.d("CylalixPlugin", "Event.Other.AdRemoved")
            }
            // A player error reports the message and then ends tracking, while AdError below only
            // reports it. A missing message is sent as the text "(null message)".
            PlayerError ->{
                Logger3.d("CylalixPlugin", "Event.State.PlaybackError - ${event.error?.message}")
                CylalixPlugin.cylalixModel?.onError(event.error?.message ?: "(null message)")
                CylalixPlugin.cylalixModel?.finishCylalixTracking()
            }
            AdError -> {
                Logger3.d("CylalixPlugin", "Event.Other.Error - ${event.error?.message}")
                CylalixPlugin.cylalixModel?.onError(event.error?.message ?: "(null message)")
            }
            VolumeChanged -> {
                // The model always receives 0F whatever the new volume is, and only while adPlayer
                // is set.
                if (adPlayer != null) {
                    CylalixPlugin.cylalixModel?.onPlayerVolumeChange(0F)
                }
            }

            NotUsed -> {
                Logger3.d("CylalixPlugin", "Event.State.NotUsed")
            }

            Initialized -> {
                Logger3.d("CylalixPlugin", "Event.State.Initialized - Ad Initialized")
            }

            ReadyForPlay -> {
                Logger3.d("CylalixPlugin", "Event.State.ReadyForPlay - Ad ${event.ad?.id} - did finish loading")
            }

            DidStartPlaying -> {
                Logger3.d("CylalixPlugin", "Event.State.DidStartPlaying - Ad ${event.ad?.id} - did start playing")
                setUpAndStartTracking(event)
            }

            DidResumePlaying -> {
                Logger3.d("CylalixPlugin", "Event.State.DidResumePlaying: Ad ${event.ad?.id} - did resume playing")
                CylalixPlugin.cylalixModel?.onResume()
            }

            DidPausePlaying -> {
                Logger3.d("CylalixPlugin", "Event.State.DidPausePlaying - Ad ${event.ad?.id} - did pause playing")
                CylalixPlugin.cylalixModel?.onPause()
            }

            DidFinishPlaying -> {
                Logger3.d("CylalixPlugin", "Event.State.DidFinishPlaying - Ad ${event.ad?.id} - did finish playing")
                // Ends tracking for this ad but keeps adPlayer, so the next ad in the same run
                // still starts tracking with volume 0F.
                CylalixPlugin.cylalixModel?.finishCylalixTracking()
            }

            AllAdsCompleted -> {
                Logger3.d("CylalixPlugin", "Event.State.AllAdsCompleted - Ad - all ads did finish playing (trigger Cylalix ad session end)")
                // After this point, ads start tracking with volume 1F unless FirstAdWillInitialize
                // sets the player again.
                adPlayer = null
            }

            DidSkip -> {
                Logger3.d("CylalixPlugin", "Event.State.DidSkip - Ad DidSkip")
                CylalixPlugin.cylalixModel?.onSkip()
            }

            AdUpdated -> {
                Logger3.d("CylalixPlugin", "Event.State.AdUpdated: - AdUpdated")
            }

            FirstQuartile -> {
                Logger3.d("CylalixPlugin", "Event.Position.FirstQuartile: Ad ${event.ad?.id} - first quartile")
                CylalixPlugin.cylalixModel?.onFirstQuartile()
            }

            Midpoint -> {
                Logger3.d("CylalixPlugin", "Event.Position.Midpoint: Ad ${event.ad?.id} - midpoint")
                CylalixPlugin.cylalixModel?.onMidpoint()
            }

            ThirdQuartile -> {
                Logger3.d("CylalixPlugin", "Event.Position.ThirdQuartile: Ad ${event.ad?.id} - third quartile")
                CylalixPlugin.cylalixModel?.onThirdQuartile()
            }

            Complete -> {
                Logger3.d("CylalixPlugin", "Event.Position.Complete: Ad ${event.ad?.id} - complete")
                CylalixPlugin.cylalixModel?.onComplete()
            }

            Unknown -> {
                Logger3.d("CylalixPlugin", "Event.State.Unknown")
            }
        }
    }

    /**
     * The manager argument is not used. This only asks the model, if one exists, to set up its
     * factories.
     */
    override fun onReceivedAdBaseManagerForModules(adBaseManagerForModules: AdBaseManager) {
        Logger3.d("CylalixPlugin", "AdBaseManager created - Setting up CYLALIX Factories")
        CylalixPlugin.cylalixModel?.setupCylalixFactories()
    }

    /**
     * Returns without starting tracking if the event carries no ad or the model is null.
     */
    fun setUpAndStartTracking(event: ModuleEvent) {
        val ad = event.ad ?: return
        val cylalixModel = CylalixPlugin.cylalixModel ?: return
        val vastVerification = ad.allVastVerifications
        val adType = ad.apparentAdType()
        // When the ad has no duration, it falls back to 24 * 60 * 60 = 86400. The starting volume
        // is 0F while adPlayer is set and 1F otherwise, for example after AllAdsCompleted cleared
        // it. The video view id comes from the event's own ad base manager, not from the saved
        // player.
        cylalixModel.setupAndStartCylalixTracking(vastVerification, adType, ad.id, ad.skipOffset, ad.duration?.toDouble() ?: 24 * 60 * 60.toDouble(), if (adPlayer !== null) 0F else 1F, event.adBaseManagerForModules.videoViewId)
    }
}
