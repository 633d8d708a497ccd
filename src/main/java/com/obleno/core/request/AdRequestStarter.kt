/*
 * Fetches ads from the stored URL when invoked with a nullable string and a flag, then inserts one
 * result into the controller's ad break at the stored offset and timestamp. Each call sets a new
 * macro context on the ad break manager, builds the request and hands the fetcher a callback. The
 * callback prefers the first fetched ad, falls back on a parsing error to an ad rebuilt from the
 * raw VAST extensions, and otherwise inserts the wrapper ad under adId.
 */
package com.obleno.core.request

import ad.selection.SelectedAd
import ad.stream.AdStreamController
import adrequest.AdRequest
import adrequest.AdRequestFetcher
import admodel.AdData
import app.vast.parser.ExtensionParser
import com.ad.core.adFetcher.model.Ad
import com.ad.core.macro.MacroContext
import com.ad.core.utils.common.extension.getExtensionStringForAdVerifications
import com.obleno.common.SDKError
import java.util.UUID
import xmlparser.VastParser
import xmlstring.AdCreative
import xmlstring.AdCreativeList
import xmlstring.AdTracking
import xmlstring.AdVast

internal class AdRequestStarter: (String?, Boolean) -> Unit {
	private val controller: AdStreamController
	private val url: String
	private val adWrapper: SelectedAd
	private val adId: String
	private val offset: Double
	private val timestamp: Long

	constructor(controller: AdStreamController, str: String, adWrapper: SelectedAd, adId: String, offset: Double, timestamp: Long) {
		this.controller = controller
		this.url = str
		this.adWrapper = adWrapper
		this.adId = adId
		this.offset = offset
		this.timestamp = timestamp
	}

	override fun invoke(p1: String?, p2: Boolean) {
		val randomUUID = UUID.randomUUID().toString()
		// The fresh UUID, p1 and p2 fill fixed positional slots; every other slot is null.
		val macroContext = MacroContext(null, null, null, null, null, null, null, randomUUID, null, p1, null, null, null, null, null, null, null, null, null, null, null, null, null, p2)
		// Set before fetching, so the manager holds the same context the fetcher receives below.
		this.controller.adBreakManager?.macroContext = macroContext
		val builder = AdRequest.Builder(0)
		builder.withUrlString(this.url)
		builder.analyticsCustomData = this.controller.adBreakManager?.analyticsCustomData
		val request = builder.build()
		this.controller.adBreakManager?.requestUrl = request.url
		// Receives the fetched ads, an ignored map, an error and the raw VAST text; each path ends
		// in one insertAd call.
		val callback: (List<AdData>?, Map<*, *>?, Error?, String?) -> Unit = callback@{ list, _, error, vastString ->
			if (list != null && error == null) {
				val selectedAd = list.firstOrNull()
				if (selectedAd != null) {
					if(selectedAd is SelectedAd){
						selectedAd.id =adId
						val inlineAd = selectedAd.inlineAd
						// A missing VAST gets one empty creative, an empty creatives list gets one
						// appended, and a first creative lacking a list or entries gets empty
						// ones.
						if(inlineAd.vast==null){
							var adTracking = AdTracking()
							val lineairIcons = AdCreativeList(entries = ArrayList())
							var adCreative = AdCreative(tracking = adTracking, creativeList = lineairIcons)
							val ads = ArrayList<AdCreative>()
							ads.add(adCreative)
							inlineAd.vast = AdVast(creatives = ads)
						}else{
							val adCreative = inlineAd.vast?.creatives?.firstOrNull()
							if(adCreative == null){
								inlineAd.vast?.creatives?.add(AdCreative(tracking = AdTracking(),
									creativeList = AdCreativeList(entries = ArrayList())))
							}else {
								val creativeList = adCreative.creativeList
								if (creativeList == null) {
									adCreative.creativeList = AdCreativeList(entries = ArrayList())
								} else if (creativeList.entries == null) {
									creativeList.entries = ArrayList()
								}
							}
						}
						this.controller.adBreakManager?.insertAd(selectedAd, this.offset, this.timestamp, false)
						return@callback
					}
					// Ads that are not SelectedAd are inserted unchanged, keeping their own id.
					this.controller.adBreakManager?.insertAd(selectedAd, this.offset, this.timestamp, false)
					return@callback
				}
			} else if (error is SDKError && error.sdkErrorCode == SDKError.SDKErrorCode.PARSING_ERROR && vastString != null) {
				val extensionContentString = getExtensionStringForAdVerifications(vastString)
				if (extensionContentString != null) {
					try {
						// Any exception here drops to the wrapper fallback.
						var extensionList = VastParser(extensionContentString).parse(ExtensionParser::class.java, "Extension").value?.extensions
						var adTracking = AdTracking()
						val linearIcons = AdCreativeList(entries = ArrayList())
						var adCreative = AdCreative(tracking = adTracking, creativeList = linearIcons)
						val ads = ArrayList<AdCreative>()
						ads.add(adCreative)
						var adVast = AdVast(extensions = extensionList, creatives = ads)
						var adFetcherAd = Ad(adId, vast = adVast)
						// The rebuilt ad is keyed by adId with an empty third list.
						var selectedAd = SelectedAd(adFetcherAd.id, adFetcherAd, ArrayList())
						this.controller.adBreakManager?.insertAd(selectedAd, this.offset, this.timestamp, false)
						return@callback
					} catch (e: Exception) {
						// falls back to the wrapper ad below
					}
				}
			}
			// Reached on an empty list, another error, no extension string or a failed rebuild.
			adWrapper.id = adId
			this.controller.adBreakManager?.insertAd(adWrapper, this.offset, this.timestamp, false)
		}
		AdRequestFetcher(request).requestAdsList(macroContext,callback)

	}
}
