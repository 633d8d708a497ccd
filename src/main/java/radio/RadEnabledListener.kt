/*
 * Reacts to configuration events by logging a boolean from the received configuration and setting
 * RadManager.isDisabled to its inverse.
 */
package radio

import app.valvabex.ZCEventListener
import com.obleno.common.log.LogType
import com.obleno.core.zc.ZCEventType
import com.obleno.core.zc.model.ZCConfig
import logging.Logger2
import rad.RadManager

internal class RadEnabledListener : ZCEventListener {
    override fun onReceiveZCEvent(zcConfig: ZCConfig, eventType: ZCEventType) {
        val zcConfigPodcast = zcConfig.d
        Logger2.log(
            LogType.d,
            "ZCManagerListener",
            "Rad enabled: ${zcConfigPodcast.b.a}",
        )
        // Every event type overwrites the flag, so the latest configuration wins.
        RadManager.isDisabled = zcConfigPodcast.b.a.not()
    }
}
