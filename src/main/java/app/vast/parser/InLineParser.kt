/*
 * Builds an AdVast from an InLine element by reacting to the VastParser's start, child-tag, text
 * and end events. Simple children such as AdTitle or Error are read as strings. Structured
 * children are delegated through parseElement to their own parsers, and only non-null results are
 * stored. Container tags (AdVerifications, Extensions, Creatives) only prepare a list or track
 * nesting for the children that follow. When InLine closes, the ad needs at least one impression
 * and one creative whose parser reports isEssentialValid, unless the request comes from HLS; state
 * is never reset, so each instance handles a single InLine element.
 */
package app.vast.parser

import com.obleno.core.errors.UnexpectedValueException
import com.obleno.core.errors.VastParserEvent
import com.obleno.core.errors.VastParserException
import java.io.IOException
import org.xmlpull.v1.XmlPullParserException
import vast.VastElementParser
import vast.VastParser
import xmlstring.AdVast

class InLineParser: VastElementParser {


    /**
     * Result object filled across events and handed out only while valid is true.
     */
    private val inLineData = AdVast()

    private var startColumn: Int? = null

    /**
     * Open Creatives tags seen by this parser; Creative children are collected only while it
     * equals 1.
     */
    private var creativesDepth = 0

    /**
     * Parsers of the creatives that were kept, in the same order as inLineData.creatives, retained
     * so the closing tag can ask each for isEssentialValid.
     */
    private val creativeParsers = ArrayList<CreativeParser>()

    /**
     * Set false at the closing InLine tag when required parts are missing, and forced back to true
     * for HLS requests.
     */
    private var valid = true

    @Throws(
        VastParserException::class,
        UnexpectedValueException::class,
        IOException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        XmlPullParserException::class
    )
    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: VastParserEvent, route: String) {

        val xpp = getEventParser(vastParserEvent, "vastParserEvent", route, "route", vastParser)

        when (vastParserEvent) {
            VastParserEvent.START_TAG_EVENT -> {
                startColumn = xpp.columnNumber
            }
            VastParserEvent.NEXT_TAG_EVENT -> {
                // Most sub-parsers receive this route, which adds InLine to the incoming route;
                // list children extend it further with their container tag.
                val inLineRoute = VastParser.addTagToRoute(route, TAG_IN_LINE)

                when (xpp.name) {
                    "AdSystem" -> {
                        val adSystemRoute = inLineRoute
                        val adSystem = vastParser.parseElement(AdSystemParser::class.java, adSystemRoute).encapsulatedValue
                        inLineData.adSystem = adSystem
                    }
                    // Title and serving id fall back to an empty string when no text is read,
                    // while description keeps null.
                    TAG_AD_TITLE -> inLineData.adTitle = vastParser.parseStringElement().orEmpty()
                    TAG_AD_SERVING_ID -> inLineData.adServingId = vastParser.parseStringElement().orEmpty()
                    TAG_DESCRIPTION -> inLineData.description = vastParser.parseStringElement()
                    "Advertiser" -> {
                        val advertiserRoute = inLineRoute
                        val advertiser = vastParser.parseElement(AdvertiserParser::class.java, advertiserRoute).encapsulatedValue
                        inLineData.advertiser = advertiser
                    }
                    "Survey" -> {
                        val surveyRoute = inLineRoute
                        val survey = vastParser.parseElement(SurveyParser::class.java, surveyRoute).encapsulatedValue
                        inLineData.survey = survey
                    }
                    TAG_ERROR -> {
                        // The errors list is created before the text is read, so an Error element
                        // whose text comes back null still leaves an empty, non-null list.
                        if (inLineData.errors == null) {
                            inLineData.errors = ArrayList()
                        }
                        val error = vastParser.parseStringElement()
                        if (error != null) {
                            inLineData.errors?.add(error)
                        }
                    }
                    "Category" -> {
                        val categoryRoute = inLineRoute
                        val category = vastParser.parseElement(CategoryParser::class.java, categoryRoute).encapsulatedValue
                        if (category != null) {
                            if (inLineData.categories == null) {
                                inLineData.categories = ArrayList()
                            }
                            inLineData.categories?.add(category)
                        }
                    }
                    // Only creates the list; Verification children depend on it, because their
                    // ?.add does nothing while verifications is null.
                    TAG_AD_VERIFICATIONS -> {
                        if (inLineData.verifications == null) {
                            inLineData.verifications = ArrayList()
                        }
                    }
                    "Verification" -> {
                        val adVerificationsRoute = VastParser.addTagToRoute(inLineRoute, TAG_AD_VERIFICATIONS)
                        val verification = vastParser.parseElement(VerificationParser::class.java, adVerificationsRoute).encapsulatedValue
                        if (verification != null) {
                            inLineData.verifications?.add(verification)
                        }
                    }
                    "Impression" -> {
                        val impressionParser = vastParser.parseElement(ImpressionParser::class.java, inLineRoute)
                        val impression = impressionParser.encapsulatedValue
                        if (impression != null) {
                            // impressions is appended to directly, with no lazy creation, unlike
                            // the optional lists.
                            inLineData.impressions.add(impression)
                        }
                    }
                    TAG_CREATIVES -> {
                        creativesDepth++
                    }
                    "Creative" -> {
                        val creativesRoute = VastParser.addTagToRoute(inLineRoute, TAG_CREATIVES)
                        // only Creative elements directly inside this InLine's Creatives are collected
                        if (creativesDepth == 1) {
                            // A creative whose parser yields null is neither stored nor counted,
                            // so both lists grow together and stay index-aligned.
                            val creativeParser = vastParser.parseElement(CreativeParser::class.java, creativesRoute)

                            val creative = creativeParser.encapsulatedValue
                            if (creative != null) {
                                inLineData.creatives.add(creative)
                                creativeParsers.add(creativeParser)
                            }
                        }
                    }
                    "Pricing" -> {
                        val pricingRoute = inLineRoute
                        val pricing = vastParser.parseElement(PricingParser::class.java, pricingRoute).encapsulatedValue
                        inLineData.pricing = pricing
                    }
                    "ViewableImpression" -> {
                        val viewableImpressionRoute = inLineRoute
                        val viewableImpression = vastParser.parseElement(ViewableImpressionParser::class.java, viewableImpressionRoute).encapsulatedValue
                        inLineData.viewableImpression = viewableImpression
                    }
                    // Same pattern as AdVerifications: an Extension result is dropped unless this
                    // tag has already created the list.
                    TAG_EXTENSIONS -> {
                        if (inLineData.extensions == null) {
                            inLineData.extensions = ArrayList()
                        }
                    }

                    "Extension" -> {
                        val extensionsRoute = VastParser.addTagToRoute(inLineRoute, TAG_EXTENSIONS)
                        val extension = vastParser.parseElement(ExtensionParser::class.java, extensionsRoute).encapsulatedValue
                        if (extension != null) {
                            inLineData.extensions?.add(extension)
                        }
                    }
                    TAG_EXPIRES -> {
                        // Declared outside the try so the text that failed to convert can be
                        // reported in the exception.
                        var expiresString = ""
                        try {
                            expiresString = vastParser.parseStringElement().orEmpty()
                            // A value such as "3600" is stored as 3600; missing or non-numeric
                            // text such as "1h" makes toInt throw, which is rethrown as
                            // UnexpectedValueException naming Expires.
                            inLineData.expires = expiresString.toInt()
                        } catch (e: NumberFormatException) {
                            throw UnexpectedValueException(expiresString, TAG_EXPIRES)
                        }
                    }
                }
            }
            VastParserEvent.TEXT_TAG_EVENT -> {
                val text = xpp.text
                val tagText = text.trim()

            }

            VastParserEvent.END_TAG_EVENT -> {

                when (xpp.name) {
                    TAG_CREATIVES -> {
                        // Closing Creatives lowers the depth, so Creative tags after it are
                        // ignored.
                        creativesDepth--
                    }
                    TAG_IN_LINE -> {
                        if (inLineData.impressions.isEmpty()) {
                            valid = false
                        }
                        // at least one creative with valid essential parts is required
                        if (inLineData.creatives.isEmpty() || creativeParsers.none { it.isEssentialValid }) {
                            valid = false
                        }

                        // An HLS request keeps the ad regardless of the impression and creative
                        // checks above.
                        if (vastParser.isRequestFromHls) {
                            valid = true
                        }
                        // Recorded for every closing InLine tag, whether or not the ad is valid.
                        inLineData.xmlString = VastElementParser.obtainXmlString(vastParser.parserOriginalString, startColumn, xpp.columnNumber)

                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Null signals to the caller that this InLine failed its checks.
     */
    override fun getEncapsulatedValue() =
        if (valid) inLineData
        else null

    companion object {

        const val TAG_IN_LINE = "InLine"
        const val TAG_EXPIRES = "Expires"
        const val TAG_ERROR = "Error"
        const val TAG_AD_SERVING_ID = "AdServingId"
        const val TAG_AD_TITLE = "AdTitle"
        const val TAG_DESCRIPTION = "Description"
        const val TAG_CREATIVES = "Creatives"
        const val TAG_AD_VERIFICATIONS = "AdVerifications"
        const val TAG_EXTENSIONS = "Extensions"
    }
}
