/*
 * Collects a WrapperAd from parser events for one Wrapper element. The opening tag reads three
 * optional boolean attributes. Each named child is read as text, assigned from a child parser or
 * appended to a list. The closing Wrapper tag stores the element's source text and decides whether
 * the result is exposed at all. Two depth counters limit Creative and Verification parsing to
 * direct children of their container tags. encapsulatedValue is computed on each read, so it
 * reflects the active flag set at the closing tag.
 */
package app.vast.parser

import com.ad.core.utils.common.extension.toBooleanPermissive
import com.obleno.core.errors.c_2
import com.obleno.core.errors.d_2
import com.obleno.core.errors.f_2
import java.io.IOException
import org.xmlpull.v1.XmlPullParserException
import vast.VastElementParser
import vast.VastParser
import xmlstring.WrapperAd

class WrapperParser : VastElementParser {
    private var startColumn: Int? = null
    /**
     * Count of open Creatives tags; Creative is parsed only at depth 1, so stray or doubly nested
     * Creative tags are skipped.
     */
    private var creativeDepth = 0
    /**
     * Same rule as creativeDepth, applied to AdVerifications and Verification.
     */
    private var adVerificationDepth = 0

    /**
     * Mutated in place by every branch; outside code reaches it only through encapsulatedValue,
     * which hides it when inactive.
     */
    private val wrapperAd = WrapperAd()
    // Cleared when the wrapper ends without a VASTAdTagURI; the wrapper is then dropped
    private var active = true

    @Throws(
        d_2::class,
        f_2::class,
        IOException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        XmlPullParserException::class
    )
    override fun onVastParserEvent(vastParser: VastParser, event: c_2, route: String) {
        val parser = VastParserEvents.getEventParser(event, "vastParserEvent", route, "route", vastParser)
        when (event) {
            c_2.START_TAG_EVENT -> {
                startColumn = parser.columnNumber
                // An absent attribute makes the left side null, and null != false is true, so the
                // default is to follow; only a value converting to false turns it off.
                wrapperAd.followAdditionalWrappers =
                    parser.getAttributeValue(null, ATTRIBUTE_FOLLOW_ADDITIONAL_WRAPPERS)
                        ?.toBooleanPermissive() != false
                // Opposite default: only a value converting to true sets it, so a missing
                // attribute gives false.
                wrapperAd.allowMultipleAds =
                    parser.getAttributeValue(null, ATTRIBUTE_ALLOW_MULTIPLE_ADS)
                        ?.toBooleanPermissive() == true
                // Left nullable, so an absent attribute stays distinguishable from an explicit
                // false.
                wrapperAd.fallbackOnNoAd =
                    parser.getAttributeValue(null, ATTRIBUTE_FALLBACK_ON_NO_AD)
                        ?.toBooleanPermissive()
            }
            c_2.NEXT_TAG_EVENT -> {
                val childPath = VastParser.addTagToRoute(route, TAG_WRAPPER)
                when (parser.name) {
                    "AdSystem" -> {
                        // Direct assignment: a later AdSystem replaces an earlier one, and a null
                        // parse result clears it; Pricing and ViewableImpression below behave the
                        // same way.
                        wrapperAd.adSystem =
                            vastParser.parseElement(AdSystemParser::class.java, childPath)
                                .encapsulatedValue
                    }
                    TAG_EXTENSIONS -> {
                        if (wrapperAd.extensions == null) {
                            // The list exists only after an Extensions tag opens; an Extension
                            // seen before that is parsed but dropped, because the ?.add below does
                            // nothing on a null list.
                            wrapperAd.extensions = mutableListOf()
                        }
                    }
                    "Extension" -> {
                        vastParser.parseElement(
                            ExtensionParser::class.java,
                            VastParser.addTagToRoute(childPath, TAG_EXTENSIONS)
                        ).encapsulatedValue?.let { extension ->
                            wrapperAd.extensions?.add(extension)
                        }
                    }
                    TAG_AD_VERIFICATIONS -> {
                        adVerificationDepth++
                        if (wrapperAd.adVerifications == null) {
                            wrapperAd.adVerifications = mutableListOf()
                        }
                    }
                    "Verification" -> {
                        // Depth 1 means directly inside one AdVerifications; each result is built
                        // by VerificationParser with a route ending in AdVerifications.
                        if (adVerificationDepth == 1) {
                            vastParser.parseElement(
                                VerificationParser::class.java,
                                VastParser.addTagToRoute(childPath, TAG_AD_VERIFICATIONS)
                            ).encapsulatedValue?.let {
                                wrapperAd.adVerifications?.add(it)
                            }
                        }
                    }
                    TAG_CREATIVES -> {
                        creativeDepth++
                        if (wrapperAd.creatives == null) {
                            // Created on the container tag, so an empty Creatives still yields an
                            // empty list rather than null.
                            wrapperAd.creatives = mutableListOf()
                        }
                    }
                    "Creative" -> {
                        if (creativeDepth == 1) {
                            vastParser.parseElement(
                                CreativeParser::class.java,
                                VastParser.addTagToRoute(childPath, TAG_CREATIVES)
                            ).encapsulatedValue?.let {
                                wrapperAd.creatives?.add(it)
                            }
                        }
                    }
                    "Impression" -> {
                        vastParser.parseElement(ImpressionParser::class.java, childPath)
                            .encapsulatedValue?.let { impression ->
                                if (wrapperAd.impressions == null) {
                                    // Created on first use, so impressions stays null unless an
                                    // Impression parses to a value; BlockedAdCategories below
                                    // follows the same pattern.
                                    wrapperAd.impressions = mutableListOf()
                                }
                                wrapperAd.impressions?.add(impression)
                            }
                    }
                    TAG_VAST_AD_TAG_URI -> {
                        // A text-less element stores an empty string, which the Wrapper end tag
                        // then treats as having no URI.
                        wrapperAd.vastAdTagUri = vastParser.parseStringElement() ?: ""
                    }
                    "Pricing" -> {
                        wrapperAd.pricing =
                            vastParser.parseElement(PricingParser::class.java, childPath)
                                .encapsulatedValue
                    }
                    "ViewableImpression" -> {
                        wrapperAd.viewableImpression =
                            vastParser.parseElement(ViewableImpressionParser::class.java, childPath)
                                .encapsulatedValue
                    }
                    TAG_ERROR -> {
                        if (wrapperAd.errors == null) {
                            wrapperAd.errors = mutableListOf()
                        }
                        // Each Error tag adds exactly one entry, an empty string when it has no
                        // text, so the entry count matches the tag count.
                        wrapperAd.errors?.add(vastParser.parseStringElement() ?: "")
                    }
                    "BlockedAdCategories" -> {
                        vastParser.parseElement(BlockedAdCategoriesParser::class.java, childPath).encapsulatedValue?.let {
                            if (wrapperAd.blockedAdCategories == null) {
                                wrapperAd.blockedAdCategories = mutableListOf()
                            }
                            wrapperAd.blockedAdCategories?.add(it)
                        }
                    }
                }
            }
            c_2.END_TAG_EVENT -> {
                when (parser.name) {
                    TAG_WRAPPER -> {
                        // Checked only at the Wrapper end, after all children have been read, so
                        // the URI may appear anywhere inside the wrapper.
                        if (wrapperAd.vastAdTagUri.isEmpty()) {
                            active = false
                        }
                        // Computed even when the wrapper has just been deactivated, though
                        // encapsulatedValue then hides the whole object.
                        wrapperAd.xmlString = VastElementParser.obtainXmlString(vastParser.xmlSource, startColumn, parser.columnNumber)
                    }

                    TAG_CREATIVES -> {
                        // Must mirror the increment on the opening tag; otherwise a second
                        // Creatives would sit at depth 2 and its Creative tags would be skipped.
                        creativeDepth--
                    }

                    TAG_AD_VERIFICATIONS -> {
                        adVerificationDepth--
                    }
                }
            }
            else -> {}
        }
    }

    override val encapsulatedValue: WrapperAd?
        get() = if (active) wrapperAd else null

    companion object {
        const val ATTRIBUTE_FOLLOW_ADDITIONAL_WRAPPERS = "followAdditionalWrappers"
        const val ATTRIBUTE_ALLOW_MULTIPLE_ADS = "allowMultipleAds"
        const val ATTRIBUTE_FALLBACK_ON_NO_AD = "fallbackOnNoAd"
        const val TAG_WRAPPER = "Wrapper"
        const val TAG_VAST_AD_TAG_URI = "VASTAdTagURI"
        const val TAG_ERROR = "Error"
        const val TAG_CREATIVES = "Creatives"
        const val TAG_EXTENSIONS = "Extensions"
        const val TAG_AD_VERIFICATIONS = "AdVerifications"
    }
}
