/*
 * Adapts a PlayMediaFileParams into an Ad2 extension ad, copying its fields once at construction.
 * Field a becomes the media URL, b the ad parameters string and c the duration. Every companion,
 * tracking, impression and verification member is empty, null or false. addAdCompanion does
 * nothing, so the ad never gains a companion.
 */
package ad.vast.impl

import adbase.Ad2
import app.ads.PlayerUtils
import com.ad.core.adBaseManager.AdFormat
import com.ad.core.adFetcher.model.Ad
import com.ad.core.adFetcher.model.MediaFile
import com.ad.core.adFetcher.model.Tracking
import com.ad.core.cache.AssetQuality
import com.ad.core.companion.CompanionResourceType
import com.obleno.dalteren.internal.model.PlayMediaFileParams
import java.util.UUID.randomUUID
import xmlstring.AdCompanion
import xmlstring.AdCreative
import xmlstring.AdExtension
import xmlstring.AdParameters
import xmlstring.Advertiser
import xmlstring.CreativeExtension
import xmlstring.Impression
import xmlstring.Pricing
import xmlstring.VerificationData

internal class MediaFileAd(
  private val adId: String? = null,
  playMediaFileParams: PlayMediaFileParams
) : Ad2 {
  override val adFormat: AdFormat = AdFormat.EXTENSION
  override var hasCompanion: Boolean = false
  override var adType = apparentAdType()
  override val instanceId = randomUUID().toString()
  override val id: String?
    get() = adId
  override val inlineAd get() = null
  override val wrapperAds: List<Ad>? get() = null

  override val adParameters: AdParameters? get() = null
  override val adParametersString: String? = playMediaFileParams.b
  override val advertiser: Advertiser? get() = null
  override val pricing: Pricing? get() = null
  override val extensions: List<AdExtension> get() = emptyList()
  override val creativeExtensions: List<CreativeExtension> get() = emptyList()
  override val isExtension = true

  /**
   * Converts c with floating-point division by 1000, so 4500 gives 4.5 rather than being truncated
   * to 4.
   */
  override val duration = playMediaFileParams.c.toDouble() / 1000
  override val mediaUrlString  = playMediaFileParams.a
  override val selectedMediaFile: MediaFile? = null
  override val allVastVerifications: List<VerificationData> get() = emptyList()
  override val errorUrlStrings: List<String> get() = emptyList()
  override val selectedCreativeForMediaUrl: AdCreative? = null
  /**
   * Passes no creative to the helper, leaving duration as its only input, and recomputes the value
   * on each read.
   */
  override val skipOffset: Double? get() = PlayerUtils.getSkipOffsetFromStr(null, duration)
  override fun impressions(): List<Impression> = emptyList()
  override fun mediaFiles(): List<MediaFile> = emptyList()
  /**
   * Ignores htmlData, so hasCompanion and all companion fields keep their initial values.
   */
  override fun addAdCompanion(htmlData: String) {}
  override fun trackingEvents(type: Tracking.EventType, metricType: Tracking.MetricType): List<Tracking> =
    emptyList()

  override val hasFoundMediaFile = true
  override val width: Int? = null
  override val height: Int? = null
  override var assetQuality: AssetQuality = AssetQuality.HIGH
  override var preferredMaxBitRate: Int = 0
  override val hasFoundCompanion: Boolean = false
  override val companionResource: String? = null
  override val companionResourceType: CompanionResourceType? = null
  override val selectedCompanionVast: AdCompanion? = null
  override val selectedCreativeForCompanion: AdCreative? = null
  override val allCompanions: List<AdCompanion> = emptyList()
}
