/*
 * Reacts to ad playback events by creating, pausing, resuming and discarding per-manager polling
 * collectors in the CollectorManager's map. Only DidStartPlaying, DidFinishPlaying,
 * DidPausePlaying and DidResumePlaying change state, and every other event type is ignored. Each
 * handler holds the map's monitor for its whole update. Each ends by recomputing the outside
 * collector's state, so that state matches the map after the change.
 */
package app.datacollector

import ad.playback2.AdUpdated
import ad.playback2.Completed
import ad.playback2.DidFinishBuffering
import ad.playback2.DidFinishPlaying
import ad.playback2.DidPausePlaying
import ad.playback2.DidResumePlaying
import ad.playback2.DidSkip
import ad.playback2.DidStartPlaying
import ad.playback2.Initialized
import ad.playback2.NotUsed
import ad.playback2.PreparingForPlay
import ad.playback2.ReadyForPlay
import ad.playback2.Unknown
import ad.playback2.WillStartBuffering
import com.obleno.datacollector.payload.C
import com.obleno.datacollector.payload.D
import modules.AdBaseManager
import modules.ModuleConnector
import modules.ModuleEvent

//==-----------------------------------------------------------------------==
//==-----------------------------------------------------------------------==
//== Keeps one polling collector per ad manager while its ad is playing;   ==
//== the ad id is only passed on when ad tracking is not limited.          ==
//==-----------------------------------------------------------------------==
//==-----------------------------------------------------------------------==

internal class ModuleListener(val manager: CollectorManager): ModuleConnector
{

    // Ignored here, because collectors are keyed by the ad manager carried on each event instead.
    override fun onReceivedAdBaseManagerForModules(adBaseManagerForModules: AdBaseManager) { }

    override fun onEventReceived(event: ModuleEvent)
    {
        when (event.type)
        {
            DidStartPlaying ->
            {
                synchronized(manager.pollingCollectorMap)
                {
                    // A missing macroContext or limitAdTracking value counts as limited, so the ad
                    // id is withheld. Only an explicit false lets ifa through.
                    val limitTrackingAdId = event.adBaseManagerForModules.macroContext?.limitAdTracking ?: true
                    val adId = if (limitTrackingAdId) null else event.adBaseManagerForModules.macroContext?.ifa
                    // Collectors built here are tagged with C.INSIDE_AD_BREAK and share the
                    // manager's configPolling and baseURL.
                    val newCollector = PollingCollector(
                        event.ad,
                        adId,
                        limitTrackingAdId,
                        C.INSIDE_AD_BREAK,
                        manager.configPolling,
                        manager.baseURL,
                        D(manager))
                    // Keyed by the event's ad manager, so a repeated start for the same manager
                    // replaces the earlier entry, which is cleaned up.
                    manager.pollingCollectorMap.put(event.adBaseManagerForModules, newCollector)?.cleanup()
                    // Marking the new collector active before the recompute is what switches the
                    // outside collector off.
                    newCollector.active = true
                    manager.updateOutsidePollingCollectorState()
                }
            }

            DidFinishPlaying ->
            {
                synchronized(manager.pollingCollectorMap)
                {
                    // A finish for a manager with no entry removes nothing, but the outside state
                    // is still recomputed.
                    val entry = manager.pollingCollectorMap.remove(event.adBaseManagerForModules)
                    entry?.cleanup()
                    manager.updateOutsidePollingCollectorState()
                }
            }

            DidPausePlaying ->
            {
                synchronized(manager.pollingCollectorMap)
                {
                    // Pause and resume only flip the flag on an existing entry and create nothing
                    // for an unknown manager. Pausing the last active entry lets the outside
                    // collector run again.
                    manager.pollingCollectorMap[event.adBaseManagerForModules]?.active = false
                    manager.updateOutsidePollingCollectorState()
                }
            }

            DidResumePlaying ->
            {
                synchronized(manager.pollingCollectorMap)
                {
                    manager.pollingCollectorMap[event.adBaseManagerForModules]?.active = true
                    manager.updateOutsidePollingCollectorState()
                }
            }

            Initialized -> { }

            Unknown -> { }

            PreparingForPlay -> { }

            ReadyForPlay -> { }

            WillStartBuffering -> { }

            DidFinishBuffering -> { }

            Completed -> { }

            DidSkip -> { }

            AdUpdated -> { }

            NotUsed -> { }
        }
    }
}
