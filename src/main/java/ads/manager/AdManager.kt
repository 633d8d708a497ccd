package ads.manager

import ad.playback2.AdAdapter
import ad.playback2.AdPlayer
import ad.playback2.AdPlayerListener
import analytics.AnalyticsData

/**
 * Entry point for ad management in the SDK.
 * Controls ad playback.
 */
interface AdManager : AdPlayer {
    /**
     * Sets a listener to receive callbacks for Ad Manager events.
     * @param listener the listener that will receive callbacks.
     */
    fun setListener(listener: StringResourceTextContent)

    /**
     * Removes the listener bound to the Ad Manager.
     */
    fun removeAdManagerListener()

    /**
     * Provides access to the settings to configure the Ad Manager.
     */
    var adManagerSettings: AdManagerSettings

    /**
     * Both skipAd overloads exist; the Error variant does nothing unless an implementation
     * overrides it.
     */
    override fun skipAd()
    fun skipAd(error: Error) {}

    /**
     * Preload fetch ads defined on settings
     */
    fun prepare()

    fun play()
    fun pause()
    /**
     * This AdPlayerListener overload does nothing by default; callbacks come through
     * setListener(StringResourceTextContent).
     */
    override fun setListener(listener: AdPlayerListener) {}

    /**
     * reset, prepare, play, pause and resume have no default and must be implemented.
     */
    fun reset()

    override val ads: List<*>
    override val currentTime: Double
    override var analyticsCustomData: AnalyticsData?
    override fun setAdapter(adapter: AdAdapter)
    override fun removeAdBaseManagerAdapter()
    override fun removeAdBaseManagerListener()

    fun resume()
}
