/*
 * Fills an ad-request Uri builder with advertising-ID, topics and watch parameters, then hands it
 * to the helper to finish. Advertising settings and topics load concurrently in the caller's scope
 * while watch info is read. Every builder write then runs on the main dispatcher.
 */
package com.obleno.core.advertising

import adrequest.AdRequestUrl
import android.net.Uri
import com.ad.core.AdvertisementSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import topics.TopicsProvider

class UriBuildCoordinator(
    private val helper: AdRequestUrl,
    private val builder: Uri.Builder,
    private val onComplete: (Uri) -> Unit
) {
    suspend fun run(scope: CoroutineScope) {
        val adInfoDeferred = scope.async { AdvertisementSettings.getAdvertisingSettingsSuspendable() }
        val topicsDeferred = scope.async {
            // Without the Topics provider, a pair of nulls stands in, so the later await yields a
            // pair either way.
            if (!TopicsProvider.isAvailable()) null to null else TopicsProvider.getCurrentTopicsValues()
        }
        val (opportunity, watchCapability) = helper.watchOpportunityInfo()
        val advertisement = adInfoDeferred.await()
        withContext(Dispatchers.Main) {
            builder.appendQueryParameter(AdRequestParameter.LISTENER_ID.key, advertisement.id)
            builder.appendQueryParameter(
                AdRequestParameter.LIMIT_AD_TRACKING.key,
                if (advertisement.limitedAdTracking) "1" else "0"
            )
            builder.appendQueryParameter(AdRequestParameter.IFA_TYPE.key, advertisement.ifaType.rawValue)
            val topicsValues = topicsDeferred.await()
            AdRequestUrl.appendTopics(builder, topicsValues)
            helper.addWatchCapabilityInfo(builder, opportunity, watchCapability)
            // Only the Amazon device IFA type sends the ID again under the IFA key; other types
            // send it only as the listener ID.
            if (advertisement.ifaType == AdvertisementSettings.IfaType.AMAZON_DEVICE) {
                builder.appendQueryParameter(AdRequestParameter.IFA.key, advertisement.id)
            }
            // Runs after every append, so the builder already holds all parameters above when the
            // helper completes it and calls onComplete.
            helper.completeUriBuild(builder, advertisement.limitedAdTracking, advertisement.id, onComplete)
        }
    }
}
