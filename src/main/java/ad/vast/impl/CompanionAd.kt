/*
 * Represents a silent voice-ad extension as an Ad2 that plays a fixed 30-second silence raw
 * resource. It reports no impressions, media files, tracking, verifications or errors. It carries
 * the companion state passed to the constructor, and addAdCompanion later overwrites that state
 * with a single HTML companion. skipOffset reads the current companion creative on every access,
 * so its value can change after that call.
 */
package ad.vast.impl

import adbase.Ad2
import android.net.Uri
import app.ads.PlayerUtils
import com.ad.core.adBaseManager.AdFormat
import com.ad.core.adFetcher.model.Ad
import com.ad.core.adFetcher.model.MediaFile
import com.ad.core.adFetcher.model.Tracking
import com.ad.core.cache.AssetQuality
import com.ad.core.companion.CompanionResourceType
import interactive.InteractiveResources
import java.util.UUID.randomUUID
import xmlstring.AdCompanion
import xmlstring.AdCreative
import xmlstring.AdCreativeList
import xmlstring.AdExtension
import xmlstring.AdParameters
import xmlstring.Advertiser
import xmlstring.CreativeExtension
import xmlstring.Impression
import xmlstring.Pricing
import xmlstring.VerificationData

internal class CompanionAd(
  private val adId: String? = null,
  override val adParametersString: String?,
  override var companionResource: String?,
  override var companionResourceType: CompanionResourceType?,
  override var selectedCompanionVast: AdCompanion?,
  override var selectedCreativeForCompanion: AdCreative?,
  override var hasFoundCompanion: Boolean,
  allCompanionsList: List<AdCompanion>
) : Ad2 {
  override val allCompanions: List<AdCompanion> = allCompanionsList
  override val adFormat: AdFormat = AdFormat.SILENCE_EXTENSION_FOR_VOICE_AD
  /**
   * Copied once at construction. A later addAdCompanion sets it to true along with
   * hasFoundCompanion.
   */
  override var hasCompanion: Boolean = hasFoundCompanion
  /**
   * Evaluated once at construction through apparentAdType(). addAdCompanion does not recompute it,
   * so it reflects the companion state passed to the constructor.
   */
  override var adType = apparentAdType()
  /**
   * Each object gets a new random UUID, so two instances with the same adId still differ here.
   */
  override val instanceId = randomUUID().toString()
  override val id: String?
    get() = adId
  override val inlineAd get() = null
  override val wrapperAds: List<Ad>? get() = null

  override val adParameters: AdParameters? get() = null
  override val advertiser: Advertiser? get() = null
  override val pricing: Pricing? get() = null
  override val extensions: List<AdExtension> get() = emptyList()
  override val creativeExtensions: List<CreativeExtension> get() = emptyList()
  override val isExtension = true

  override val duration = 30.0
  /**
   * If building or parsing the raw-resource URI throws, the property is null instead of
   * construction failing.
   */
  override val mediaUrlString = try {
    Uri.parse("rawresource:///" + InteractiveResources.silence_for_30_seconds).toString()
  } catch (e: Throwable) {
    null
  }
  override val selectedMediaFile: MediaFile? = null
  override val allVastVerifications: List<VerificationData> get() = emptyList()
  override val errorUrlStrings: List<String> get() = emptyList()
  override val selectedCreativeForMediaUrl: AdCreative? = null
  /**
   * This is a getter rather than a stored value, so it uses whichever creative addAdCompanion last
   * set, together with the fixed 30-second duration.
   */
  override val skipOffset: Double? get() = PlayerUtils.getSkipOffsetFromStr(selectedCreativeForCompanion, duration)
  override fun impressions(): List<Impression> = emptyList()
  override fun mediaFiles(): List<MediaFile> = emptyList()
  override fun trackingEvents(type: Tracking.EventType, metricType: Tracking.MetricType): List<Tracking> =
      emptyList()

  override val hasFoundMediaFile = true
  override val width: Int? = null
  override val height: Int? = null
  override var assetQuality: AssetQuality = AssetQuality.HIGH
  override var preferredMaxBitRate: Int = 0
  /**
   * Builds one AdCompanion holding htmlData as its static resource and wraps that same object in a
   * new creative, so selectedCompanionVast and the creative's list share it. allCompanions is left
   * unchanged.
   */
  override fun addAdCompanion(htmlData: String) {
    companionResource = htmlData
    companionResourceType = CompanionResourceType.HTML
    val companionString = AdCompanion(
      adStaticResource = mutableListOf(htmlData)
    )
    selectedCompanionVast = companionString
    selectedCreativeForCompanion = AdCreative(
      companionAdList = AdCreativeList(
        companionAds = mutableListOf(companionString)
      )
    )
    hasFoundCompanion = true
    hasCompanion = true
  }
}
