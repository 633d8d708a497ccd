/*
 * Chooses, from one inline ad and its wrapper ads, the media file, the companion and the tracking
 * data that a player uses for one ad. The constructor sets the ad type and runs the media-file
 * choice, or with ignoreMediaFiles only records the first inline creative. It then picks one
 * companion, preferring the resource kind set in WebViewConfig and falling back to any kind.
 * Setting assetQuality or preferredMaxBitRate reruns selectMediaFile, which clears and refills the
 * shared selection fields that getters such as adParameters, creativeExtensions, mediaFiles,
 * skipOffset and linear tracking read. Merged lists such as errors, impressions, extensions and
 * verifications put the inline ad's entries before those of the wrappers.
 */
package ad.selection

import addata.Ad2
import app.ads.PlayerUtils
import android.util.Patterns
import com.ad.core.adBaseManager.AdFormat
import com.ad.core.adFetcher.model.Ad
import com.ad.core.adFetcher.model.MediaFile
import com.ad.core.adFetcher.model.Tracking
import com.ad.core.cache.AssetQuality
import com.ad.core.companion.AdCompanionResourceType
import com.ad.core.companion.CompanionResourceType
import com.ad.core.utils.phone.InternetConnectionType
import connection.toInternetConnectionType
import java.util.UUID
import kotlin.math.min
import logging.Logger2
import network.NetworkStateManager
import ad.player.AppContextHolder
import webview.WebViewConfig
import xmlstring.AdCreative
import xmlstring.AdCreativeList
import xmlstring.AdExtension
import xmlstring.AdParameters
import xmlstring.Advertiser
import xmlstring.CompanionAd
import xmlstring.CreativeExtension
import xmlstring.Impression
import xmlstring.Pricing
import xmlstring.VerificationData

/**
 * Defines which ad, media URL and companion is selected for display
 *
 * @property inlineAd - The top level [Ad] that is set for the `<Inline>` section.
 * @property wrapperAds - The wrapper [Ad]'s of [inlineAd].
 * @property id - The id of this ad, or `null`.
 * @property ignoreMediaFiles - If `true` no media file is selected, only the first inline creative.
 */
class SelectedAd constructor(
    override var id: String? = null,
    override val inlineAd: Ad,
    override val wrapperAds: List<Ad>,
    val ignoreMediaFiles: Boolean = false
) : Ad2 {
    /**
     * Bitrate bands and the URL check are shared by all instances; selectMediaFile compares a
     * media file's maxBitRate with these bands, and any rate in neither band counts as high.
     */
    companion object {
        /**
         * Bitrates that are treated as [AssetQuality.LOW].
         */
        private val lowQualityBitrates: IntRange =
            0 until InternetConnectionType.CEL_2_75G.averageDownloadSpeed

        /**
         * Bitrates that are treated as [AssetQuality.MEDIUM].
         */
        private val mediumQualityBitrates: IntRange =
            InternetConnectionType.CEL_2_75G.averageDownloadSpeed until InternetConnectionType.CEL_3_5G.averageDownloadSpeed

        /**
         * Check if an architecture URL is playable and would very likely work
         * @param url the URL to check
         * @return true if this should be usable by the SDK, false otherwise
         */
        private fun isPlayableUrl(url: String): Boolean {
            return url.matches(Patterns.WEB_URL.toRegex()) || url.startsWith("asset://")
                    || url.startsWith("file://") || url.startsWith("rawresource://")
                    || url.startsWith("android.resource://")
                    || AppContextHolder.applicationContext?.let { context ->
                url.startsWith(context.filesDir.path)
            } ?: run {
                // Reached only when no earlier check matched and no application context is held;
                // the URL is then rejected, so a bare local path is never accepted before the
                // context is set.
                Logger2.logCritical("Context required when you test local file! Have you initialized the SDK in this process?")
                false
            }
        }
    }

    /**
     * Always the normal format; this class reports no other.
     */
    override val adFormat: AdFormat
        get() = AdFormat.NORMAL

    /**
     * The [Ad.AdType] of this ad. This is set on initialization from [apparentAdType].
     */
    override var adType: Ad.AdType

    /**
     * The [AssetQuality] for determining which video URL should be used. Setting it selects
     * the media file again.
     *
     * @see selectMediaFile
     */
    override var assetQuality: AssetQuality = AssetQuality.HIGH
        set(value) {
            // The default HIGH is written to the backing field without running this setter, so the
            // constructor calls selectMediaFile itself; each later write reruns the whole
            // selection and replaces mediaUrl, duration and the selected creative.
            field = value
            selectMediaFile()
        }

    /**
     * The selected companion
     */
    override var companionResource: String? = null
        private set

    /**
     * The [CompanionResourceType] of [companionResource].
     */
    override var companionResourceType: CompanionResourceType? = null
        private set

    /**
     * The [CompanionAd] that has been selected
     */
    override var selectedCompanionVast: CompanionAd? = null
        private set

    /**
     * Selected [AdCreative] for [selectedCompanionVast]
     */
    override var selectedCreativeForCompanion: AdCreative? = null
        private set

    /**
     * Whether a companion has been selected.
     */
    override var hasFoundCompanion: Boolean = false
        private set

    /**
     * Defines if a companion is available
     */
    override var hasCompanion: Boolean = false

    /**
     * Whether a media file has been selected.
     *
     * @see selectMediaFile
     */
    override var hasFoundMediaFile: Boolean = false
        private set

    /**
     * A positive value takes precedence over assetQuality in selectMediaFile; zero or less leaves
     * the choice to assetQuality. Like assetQuality, each write selects the media file again.
     */
    override var preferredMaxBitRate: Int = 0
        set(value) {
            field = value
            selectMediaFile()
        }

    /**
     * A fresh random id per instance, so two objects built from the same ads are still told apart;
     * unlike id it cannot be changed.
     */
    override val instanceId: String = UUID.randomUUID().toString()

    /**
     * Null both when no media file has been selected and when the selected creative's duration is
     * 0, because setDuration maps 0.0 to null.
     */
    override val duration: Double? get() {
        return durationValue
    }

    /**
     * Set from the selected linear's ad parameters content by selectMediaFile and cleared at the
     * start of each selection; it stays publicly writable.
     */
    override var adParametersString: String? = null

    private var durationValue: Double? = null

    override val mediaUrlString
        get() = mediaUrl

    /**
     * Set by [selectMediaFile].
     */
    private var mediaUrl: String? = null

    /**
     * The selected media file. Can be `null` if none was found.
     */
    override var selectedMediaFile: MediaFile? = null
        private set

    /**
     * After [selectMediaFile] this will hold the [AdCreative] used to generate [mediaUrl].
     */
    override var selectedCreativeForMediaUrl: AdCreative? = null
        private set

    /**
     * adType has no initializer, so it is assigned first. Companion selection below does not
     * depend on the media choice and searches creatives of both the inline and the wrapper ads,
     * while media files come only from the inline ad.
     */
    init {
        adType = apparentAdType()
        if (ignoreMediaFiles) {
            // With ignoreMediaFiles no media file, URL or hasFoundMediaFile is set; only the
            // creative is recorded, so adParameters, creativeExtensions and linear tracking still
            // work from it.
            selectedCreativeForMediaUrl = inlineAd.inLine?.creatives?.firstOrNull()
            // A missing linear or duration stores -1.0 rather than null; a duration of 0.0 still
            // becomes null.
            setDuration(selectedCreativeForMediaUrl?.linear?.duration ?: -1.0)
        } else {
            selectMediaFile()
        }
        // The creatives of the inline ad followed by those of the wrapper ads
        val validCreatives = (inlineAd.inLine?.creatives ?: emptyList()) + (wrapperAds.flatMap {
            it.wrapper?.creatives ?: emptyList()
        })

        // First pass: only the resource kind configured for the web view is searched. Each branch
        // scans creatives in order and stops at the first usable companion, setting all companion
        // fields together.
        when (WebViewConfig.data.companion.resourceType) {
            AdCompanionResourceType.HTML -> {
                for (creative in validCreatives) {
                    for (companion in creative.companions?.companions ?: emptyList()) {
                        for (e in companion.html ?: emptyList()) {
                            if (e.isNotEmpty()) {
                                companionResource = e
                                companionResourceType = CompanionResourceType.HTML
                                selectedCompanionVast = companion
                                selectedCreativeForCompanion = creative
                                hasFoundCompanion = true
                                hasCompanion = true
                                break
                            }
                        }
                        // The break above leaves only the innermost loop; these hasFoundCompanion
                        // checks end the outer loops so the first match is kept.
                        if (hasFoundCompanion) {
                            break
                        }
                    }
                    if (hasFoundCompanion) {
                        break
                    }
                }
            }
            // Only resources whose URL passes isPlayableUrl are taken, reported as STATIC; the
            // label lets the break below leave both outer loops at once.
            AdCompanionResourceType.IMAGE -> {
                companionLoopIMAGE@ for (creative in validCreatives) {
                    for (companion in creative.companions?.companions ?: emptyList()) {
                        for (res in companion.resources ?: emptyList()) {
                            val url = res.resourceURL
                            if (url != null) {
                                try {
                                    if (isPlayableUrl(url)) {
                                        companionResource = url
                                        companionResourceType = CompanionResourceType.STATIC
                                        selectedCompanionVast = companion
                                        selectedCreativeForCompanion = creative
                                        hasFoundCompanion = true
                                        hasCompanion = true
                                        break
                                    }
                                } catch (e: Exception) {
                                    // a resource whose URL cannot be checked is skipped
                                }
                            }
                        }
                        if (hasFoundCompanion) {
                            break@companionLoopIMAGE
                        }
                    }
                }
            }
            // Entries of staticResources are reported as IFRAME, not STATIC; the first non-empty
            // string wins.
            AdCompanionResourceType.I_FRAME -> {
                for (creative in validCreatives) {
                    for (companion in creative.companions?.companions ?: emptyList()) {
                        for (e in companion.staticResources ?: emptyList()) {
                            if (e.isNotEmpty()) {
                                companionResource = e
                                companionResourceType = CompanionResourceType.IFRAME
                                selectedCompanionVast = companion
                                selectedCreativeForCompanion = creative
                                hasFoundCompanion = true
                                hasCompanion = true
                                break
                            }
                        }
                        if (hasFoundCompanion) {
                            break
                        }
                    }
                    if (hasFoundCompanion) {
                        break
                    }
                }
            }
            else -> {
            }
        }

        // Fallback when the configured kind found nothing or no kind matched: each companion is
        // tried for HTML, then staticResources, then image URLs before the next companion. For
        // example, if the first companion has only an image and the second has HTML, the first
        // companion's image wins, because companions are visited before kinds.
        if (!hasFoundCompanion) {
            for (creative in validCreatives) {
                for (companion in creative.companions?.companions ?: emptyList()) {
                    for (e in companion.html ?: emptyList()) {
                        if (e.isNotEmpty()) {
                            companionResource = e
                            companionResourceType = CompanionResourceType.HTML
                            selectedCompanionVast = companion
                            selectedCreativeForCompanion = creative
                            hasFoundCompanion = true
                            hasCompanion = true
                            break
                        }
                    }
                    if (hasFoundCompanion) {
                        break
                    }

                    for (e in companion.staticResources ?: emptyList()) {
                        if (e.isNotEmpty()) {
                            companionResource = e
                            companionResourceType = CompanionResourceType.IFRAME
                            selectedCompanionVast = companion
                            selectedCreativeForCompanion = creative
                            hasFoundCompanion = true
                            hasCompanion = true
                            break
                        }
                    }
                    if (hasFoundCompanion) {
                        break
                    }

                    for (res in companion.resources ?: emptyList()) {
                        val url = res.resourceURL
                        if (url != null) {
                            try {
                                if (isPlayableUrl(url)) {
                                    companionResource = url
                                    companionResourceType = CompanionResourceType.STATIC
                                    selectedCompanionVast = companion
                                    selectedCreativeForCompanion = creative
                                    hasFoundCompanion = true
                                    hasCompanion = true
                                    break
                                }
                            } catch (e: Exception) {
                                // a resource whose URL cannot be checked is skipped
                            }
                        }
                    }
                    if (hasFoundCompanion) {
                        break
                    }
                }
                if (hasFoundCompanion) {
                    break
                }
            }
        }
    }

    /**
     * Sets [htmlData] as the selected HTML companion.
     */
    override fun addAdCompanion(htmlData: String) {
        companionResource = htmlData
        companionResourceType = CompanionResourceType.HTML
        // A companion and a creative are built here so selectedCompanionVast and
        // selectedCreativeForCompanion are non-null as after a normal selection; this replaces any
        // companion chosen in the constructor.
        val c = CompanionAd(
            html = mutableListOf(htmlData)
        )
        selectedCompanionVast = c
        selectedCreativeForCompanion = AdCreative(
            companions = AdCreativeList(companions = mutableListOf(c))
        )
        hasFoundCompanion = true
        hasCompanion = true
    }

    fun setDuration(duration: Double?) {
        // Zero is stored as null, so a creative declaring a zero duration reads as having none;
        // other values, negatives included, are kept as given.
        this.durationValue = if (duration == 0.0) null else duration
    }

    /**
     * Select the [MediaFile] of the inline ad that best fits the [AssetQuality].
     */
    fun selectMediaFile() {
        // Each selection starts from a cleared state, so if nothing matches below, all media
        // fields stay empty rather than holding an earlier choice.
        setDuration(null)
        mediaUrl = null
        adParametersString = null
        selectedMediaFile = null
        selectedCreativeForMediaUrl = null
        hasFoundMediaFile = false

        val mimeTypesToCheck = apparentAdType()

        // Without inline creatives the method ends here with everything cleared, and the fallback
        // below never runs.
        val inlineCreatives = inlineAd.inLine?.creatives ?: return

        // Pick mediaFile that best match the AssetQuality set
        // First we fetch the playable media files of creatives with a duration.
        val allValidMediaFiles = inlineCreatives.mapNotNull { creative ->
            val linear = creative.linear
            // Creatives without a linear duration are dropped before any file is considered; files
            // must also have a playable URL and the same ad type as apparentAdType().
            if (linear?.duration != null) linear.mediaFileList?.mediaFiles else null
        }.flatten().filter { isPlayableUrl(it.url) }
            .filter { it.adType == mimeTypesToCheck }

        // Returning here also skips the fallback at the end, so when no file has the matching type
        // nothing is selected.
        if (allValidMediaFiles.isEmpty()) {
            return
        }

        // This local value shadows the property of the same name, which is why the code below
        // writes this.selectedMediaFile.
        val selectedMediaFile = when {
            preferredMaxBitRate > 0 -> {
                // Files are ordered by AdComparator(0), and the first whose maxBitRate, with a
                // missing value counted as 0, is at most the preferred rate wins; if none fits,
                // the last in that order is taken. For example, with a limit of 800 and rates 500
                // and 1200, the 500 file is chosen.
                allValidMediaFiles.sortedWith(AdComparator(0)).firstOrNull {
                    (it.maxBitRate ?: 0) <= preferredMaxBitRate
                } ?: allValidMediaFiles.sortedWith(AdComparator(0)).lastOrNull()
            }
            assetQuality == AssetQuality.AUTO -> {
                // The current network state supplies both the resolution cap and the average
                // download speed used below.
                val internetConnectionType = toInternetConnectionType(NetworkStateManager.currentNetworkState)

                val filteredVideoResolution = allValidMediaFiles.filter {
                    // The smaller side is the resolution, so a 1280x720 file counts as 720 and is
                    // kept only if 720 is within the connection's preferred resolution; a missing
                    // width or height gives 0, which excludes the file.
                    val resolution = min(it.width ?: 0, it.height ?: 0)
                    resolution > 0 && resolution <= internetConnectionType.preferredVideoResolution
                }
                // Among files within the resolution cap, the first in AdComparator(1) order whose
                // bitrate fits the download speed wins, else the last in that order; if no file
                // passes the resolution filter, the same rule runs over all files ordered by
                // AdComparator(2).
                if (filteredVideoResolution.isNotEmpty()) {
                    val sortedFiles = filteredVideoResolution.sortedWith(AdComparator(1))
                    sortedFiles.firstOrNull {
                        (it.maxBitRate ?: 0) <= internetConnectionType.averageDownloadSpeed
                    } ?: sortedFiles.lastOrNull()
                } else {
                    val sortedFiles = allValidMediaFiles.sortedWith(AdComparator(2))
                    sortedFiles.firstOrNull {
                        (it.maxBitRate ?: 0) <= internetConnectionType.averageDownloadSpeed
                    } ?: sortedFiles.lastOrNull()
                }
            }
            else -> {
                // First prefer an MediaFile that matches the AssetQuality exactly.
                allValidMediaFiles.sortedWith(AdComparator(3)).firstOrNull {
                    // A missing maxBitRate counts as 0; values in neither band, including those at
                    // or above the upper limit, map to HIGH.
                    val fittingAssetQuality = when (it.maxBitRate ?: 0) {
                        in lowQualityBitrates -> AssetQuality.LOW
                        in mediumQualityBitrates -> AssetQuality.MEDIUM
                        else -> AssetQuality.HIGH
                    }

                    // If no file's band equals assetQuality, the first valid file in its unsorted
                    // order is used, not the first in sorted order.
                    fittingAssetQuality == assetQuality
                } ?: allValidMediaFiles.firstOrNull()
            }
        }

        // The chosen file is mapped back to the first inline creative whose list holds an equal
        // file, and that creative supplies the duration and ad parameters.
        selectedMediaFile?.let { selectedMedia ->
            for (creative in inlineCreatives) {
                val linear = creative.linear ?: continue
                val mediaFile = linear.mediaFileList?.mediaFiles?.firstOrNull {
                    it == selectedMedia
                } ?: continue
                setDuration(linear.duration)
                mediaUrl = mediaFile.url
                adParametersString = linear.adParameters?.content
                this.selectedMediaFile = mediaFile
                selectedCreativeForMediaUrl = creative
                hasFoundMediaFile = true
                break
            }
        }

        // Fallback: the first playable media file of a creative with a duration.
        if (!hasFoundMediaFile) {
            // This fallback does not filter by ad type: it takes the first playable file of any
            // linear creative, and the continue below skips every file of a creative without a
            // duration.
            for (creative in inlineCreatives) {
                val linear = creative.linear ?: continue
                for (mediaFile in linear.mediaFileList?.mediaFiles ?: emptyList()) {
                    try {
                        if (isPlayableUrl(mediaFile.url)) {
                            val duration = linear.duration ?: continue
                            setDuration(duration)
                            mediaUrl = mediaFile.url
                            adParametersString = linear.adParameters?.content
                            this.selectedMediaFile = mediaFile
                            selectedCreativeForMediaUrl = creative
                            hasFoundMediaFile = true
                            break
                        }
                    } catch (e: Exception) {
                        // a media file whose URL cannot be checked is skipped
                    }
                }
                if (hasFoundMediaFile) {
                    break
                }
            }
        }
    }

    /**
     * A copy of the [AdParameters] of [selectedCreativeForMediaUrl].
     *
     * @see selectedCreativeForMediaUrl
     * @see selectMediaFile
     */
    override val adParameters: AdParameters? get() =
        selectedCreativeForMediaUrl?.linear?.adParameters?.copy()

    /**
     * The returned [Advertiser] is gathered from the `<Inline><Advertiser>`.
     */
    override val advertiser: Advertiser? get() =
        inlineAd.inLine?.advertiser?.copy()

    /**
     * The returned [CompanionAd]'s are gathered from all [Ad]'s.
     */
    override val allCompanions: List<CompanionAd> get() {
        // A LinkedHashSet drops companions equal to one already seen and keeps first-seen order:
        // inline creatives, then wrappers, then the selected companion, which is thus included
        // even when it came from addAdCompanion.
        val companions = LinkedHashSet<CompanionAd>()
        inlineAd.inLine?.creatives?.forEach { creative ->
            creative.companions?.companions?.let { companions.addAll(it) }
        }
        wrapperAds.forEach { ad ->
            ad.wrapper?.creatives?.forEach { creative ->
                creative.companions?.companions?.let { companions.addAll(it) }
            }
        }
        selectedCompanionVast?.let { companions.add(it) }
        return companions.toList()
    }

    /**
     * The returned [VerificationData]'s are gathered from all [Ad]'s.
     */
    override val allVastVerifications: List<VerificationData> get() {
        val verifications = ArrayList<VerificationData>()
        // Inline verifications come first, then those nested in inline extensions, then for each
        // wrapper its own verifications followed by those of its extensions.
        inlineAd.inLine?.adVerifications?.let { verifications.addAll(it) }
        inlineAd.inLine?.extensions?.forEach { extension ->
            extension.vastAdVerification?.let { verifications.addAll(it) }
        }
        verifications.addAll(
            wrapperAds.mapNotNull { ad ->
                val wrapperVerifications = ArrayList<VerificationData>()
                ad.wrapper?.adVerifications?.let { wrapperVerifications.addAll(it) }
                ad.wrapper?.extensions?.let { extensions ->
                    wrapperVerifications.addAll(extensions.mapNotNull { it.vastAdVerification }.flatten())
                }
                wrapperVerifications.takeIf { it.isNotEmpty() }
            }.flatten()
        )
        return verifications
    }

    /**
     * The returned [CreativeExtension]'s are gathered from the [selectedCreativeForMediaUrl], if any.
     */
    override val creativeExtensions: List<CreativeExtension> get() =
        selectedCreativeForMediaUrl?.extensions?.toList() ?: emptyList()

    /**
     * The returned error [String]'s are gathered from all [Ad]'s.
     */
    override val errorUrlStrings: List<String> get() = (
            inlineAd.inLine?.errors?.toList() ?: emptyList()
    ) + wrapperAds.mapNotNull { it.wrapper?.errors }.flatten()

    /**
     * The returned [AdExtension]'s are gathered from the `<Inline><Extensions/>` and
     * all wrapper [Ad]'s.
     */
    override val extensions: List<AdExtension> get() {
        val inlineExtensions = inlineAd.inLine?.extensions
        val allWrapperExtensions = wrapperAds.mapNotNull { it.wrapper?.extensions }.flatten()

        // Inline extensions come before wrapper extensions, which follow in wrapper list order; a
        // new list is built on each call.
        return listOf<AdExtension>().plus(inlineExtensions.orEmpty()).plus(allWrapperExtensions)
    }

    /**
     * Always false for this class.
     */
    override fun isExtension(): Boolean = false

    /**
     * The returned [Impression]'s are gathered from the `<Inline><Impression/>` and
     * all wrapper [Ad]'s.
     */
    override fun impressions(): List<Impression> {
        // Inline impressions come first, then each wrapper's in list order; a wrapper without
        // impressions adds nothing.
        val inlineImpressions = inlineAd.inLine?.impressions?.toList() ?: emptyList()
        val allWrapperImpressions = wrapperAds.mapNotNull {
            it.wrapper?.impressions
        }.flatten()

        return inlineImpressions + allWrapperImpressions
    }

    override fun mediaFiles(): List<MediaFile> {
        // Returns every media file of the selected creative, not only the selected one, and an
        // empty list when no creative was selected.
        return selectedCreativeForMediaUrl?.linear?.mediaFileList?.mediaFiles ?: emptyList()
    }

    override val height: Int?
        get() = selectedMediaFile?.height
    override val width: Int?
        get() = selectedMediaFile?.width
    /**
     * Inline pricing wins; otherwise the last wrapper that has pricing is used. For example, with
     * no inline pricing and two wrappers priced P1 then P2, a copy of P2 is returned.
     */
    override val pricing: Pricing?
        get() = (
                inlineAd.inLine?.pricing?.copy()
                ) ?: wrapperAds.mapNotNull { it.wrapper?.pricing }.lastOrNull()?.copy()
    /**
     * Depends on both the selected creative and duration, so the result changes after each new
     * selection.
     */
    override val skipOffset: Double?
        get() = PlayerUtils.getSkipOffsetFromStr(
                selectedCreativeForMediaUrl,
                duration
            )

    override fun trackingEvents(type: Tracking.EventType, metricType: Tracking.MetricType): List<Tracking> {
        return when (metricType) {
            // Without a selected creative no linear tracking is returned, even if wrappers have
            // some.
            Tracking.MetricType.LINEAR_AD_METRIC -> {
                // The selected creative is tracked first, then the linear creatives of the
                // wrappers whose sequence matches it
                val selectedCreativeId = selectedCreativeForMediaUrl ?: return emptyList()

                // For each wrapper, this takes the first linear creative with the same sequence. If the
                // selected creative has no sequence, it takes the first linear creative without
                // one. A wrapper with no match contributes nothing.
                val wrapperCreatives = wrapperAds.mapNotNull { ad ->
                    val sequence = selectedCreativeId.sequence
                    if (sequence != null) {
                        ad.wrapper?.creatives?.firstOrNull { it.linear != null && it.sequence == sequence }
                    } else {
                        ad.wrapper?.creatives?.firstOrNull { it.linear != null && it.sequence == null }
                    }
                }
                val wrapperTracking = wrapperCreatives.mapNotNull { creative ->
                    creative.linear?.trackingEvents?.filter { it.event == type.toStringValue() }
                }.flatten()
                // Only entries whose event string equals type.toStringValue() are kept, in the
                // wrapper lists above as well as here.
                val inlineTracking = selectedCreativeId.linear?.trackingEvents?.filter {
                    it.event == type.toStringValue()
                }

                // The inline creative's tracking comes first, followed by the matching wrapper
                // creatives' tracking in wrapper order.
                val trackings = ArrayList<Tracking>()
                if (inlineTracking != null) {
                    trackings.addAll(inlineTracking)
                }
                trackings.addAll(wrapperTracking)
                trackings
            }
            Tracking.MetricType.COMPANION_AD_METRIC -> {
                // Companion tracking comes only from the selected companion, and wrapper
                // companions are not consulted; without a selected companion the list is empty.
                val companionAds = selectedCompanionVast ?: return emptyList()

                companionAds.trackingEvents?.filter {
                    it.event == type.toStringValue()
                }.orEmpty()
            }
            else -> emptyList()
        }
    }
}
