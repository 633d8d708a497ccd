/*
 * Keeps a separate outside collector running only while none of the per-manager collectors is
 * active. startCollecting registers moduleConnector with AdManagerRegistry. From then on
 * ModuleListener adds, pauses and removes entries in pollingCollectorMap, and each change ends in
 * updateOutsidePollingCollectorState. All access to the map holds the map's own monitor, both here
 * and in the listener. cleanup reverses startCollecting and shuts every collector down.
 */
package app.datacollector

import activity.ActivityTransitionManager
import com.ad.core.AdvertisementSettings
import com.obleno.core.zc.model.ZCConfigMotionActivity
import com.obleno.datacollector.payload.G
import com.obleno.datacollector.payload.H
import com.obleno.datacollector.config.ConfigPolling
import modules.AdBaseManager
import modules.AdManagerRegistry
import modules.ModuleConnector

internal class CollectorManager(
    val baseURL: String,
    val configPolling: ConfigPolling,
    private val zcConfigMotionActivity: ZCConfigMotionActivity)
{
    //==--------------------==
    //== Outside Collector ==
    //==--------------------==

    internal var outsidePollingCollector: PollingCollector? = null

    //==-------------==
    //== Map Of Data ==
    //==-------------==

    internal val pollingCollectorMap: MutableMap<AdBaseManager, PollingCollector> = LinkedHashMap()

    //==-----------------==
    //== Lazy Properties ==
    //==-----------------==

    internal val transitionManager: ActivityTransitionManager by lazy(H(this))

    //==--------------------------------------------==
    //== Listener for when ads start/stop playing ==
    //==--------------------------------------------==

    internal val moduleConnector: ModuleConnector = ModuleListener(this)

    //==----------------------==
    //== Updating State Logic ==
    //==----------------------==

    internal fun updateOutsidePollingCollectorState()
    {
        // This lock is reentrant when called from ModuleListener, which already holds the same
        // monitor.
        synchronized(pollingCollectorMap)
        {
            // An empty map counts as inactive, so the outside collector runs. For example, two
            // entries with one paused and one playing make this false.
            val inactive = pollingCollectorMap.entries.none { entry ->
                entry.value.active
            }
            // Has no effect when outsidePollingCollector is null, as it is after cleanup.
            outsidePollingCollector?.active = inactive
        }
    }

    //==--------------==
    //== Data Logic ==
    //==--------------==

    fun cleanup()
    {
        outsidePollingCollector?.cleanup()
        outsidePollingCollector = null
        // If startCollecting never ran, this first access creates the lazy transitionManager only
        // to clean it up.
        transitionManager.cleanup()
        AdManagerRegistry.remove(moduleConnector)
        synchronized(pollingCollectorMap)
        {
            for(entry in pollingCollectorMap.entries)
            {
                entry.value.cleanup()
            }
        }
    }

    fun startCollecting()
    {
        AdManagerRegistry.add(moduleConnector)
        transitionManager.initialize()
        AdvertisementSettings.getAdvertisingSettings(G(this))
    }
}
