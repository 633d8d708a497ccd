/*
 * Builds one CompanionAd from a Companion element as the VastParser feeds it start, child-tag and
 * end events. The start tag fills the size and attribute fields. Each child tag either reads its
 * text directly or hands off to a sub-parser, and non-null results go into lists that are created
 * on first use. The end tag records the element's XML text and, under an InLine route, decides
 * whether the companion is valid. The fields carry state between events and are never reset, so
 * one instance serves one Companion element, and getEncapsulatedValue returns null once the
 * companion has been judged invalid.
 */
package app.vast.parser

import com.obleno.core.errors.UnexpectedValueException
import com.obleno.core.errors.VastParserEvent
import com.obleno.core.errors.VastParserException
import java.io.IOException
import org.xmlpull.v1.XmlPullParserException
import vast.VastElementParser
import vast.VastParser
import xmlstring.CompanionAd

class CompanionParser : VastElementParser {


    /**
     * Accumulates everything read for this Companion; it is returned by getEncapsulatedValue only
     * while valid stays true.
     */
    private val companionData = CompanionAd()

    /**
     * Column reported at the opening tag, later passed with the closing tag's column to obtain
     * xmlString.
     */
    private var startColumn: Int? = null

    /**
     * Cleared only at the closing Companion tag under an InLine route when no usable resource was
     * found; nothing sets it back to true.
     */
    private var valid = true
    /**
     * Counts TrackingEvents tags that this parser has seen open but not yet closed, so Tracking
     * children are taken only at depth 1.
     */
    private var trackingEventsDepth = 0

    @Throws(
        VastParserException::class,
        UnexpectedValueException::class,
        IOException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        XmlPullParserException::class
    )
    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: VastParserEvent, route: String) {

        // xpp is what every branch below uses to read the current tag's name, attributes, text
        // position and column.
        val xpp = getEventParser(vastParserEvent, "vastParserEvent", route, "route", vastParser)

        when (vastParserEvent) {
            VastParserEvent.START_TAG_EVENT -> {
                startColumn = xpp.columnNumber
                companionData.apply {

                    id = xpp.getAttributeValue(null, ATTRIBUTE_ID)
                    // Numeric attributes that are missing or not plain integers become null, e.g.
                    // width="300" gives 300 but "300px" gives null.
                    width = xpp.getAttributeValue(null, ATTRIBUTE_WIDTH)?.toIntOrNull()
                    height = xpp.getAttributeValue(null, ATTRIBUTE_HEIGHT)?.toIntOrNull()

                    expandedHeight = xpp.getAttributeValue(null, ATTRIBUTE_EXPANDED_HEIGHT)?.toIntOrNull()
                    expandedWidth = xpp.getAttributeValue(null, ATTRIBUTE_EXPANDED_WIDTH)?.toIntOrNull()

                    assetHeight = xpp.getAttributeValue(null, ATTRIBUTE_ASSET_HEIGHT)?.toIntOrNull()
                    assetWidth = xpp.getAttributeValue(null, ATTRIBUTE_ASSET_WIDTH)?.toIntOrNull()

                    apiFramework = xpp.getAttributeValue(null, ATTRIBUTE_API_FRAMEWORK)
                    adSlotId = xpp.getAttributeValue(null, ATTRIBUTE_AD_SLOT_ID)
                    // Parsed as a float, so "1.5" gives 1.5 and an unparsable value gives null.
                    pxRatio = xpp.getAttributeValue(null, ATTRIBUTE_PX_RATIO)?.toFloatOrNull()
                    // Falls back to "default" when the attribute is absent.
                    renderingMode = xpp.getAttributeValue(null, ATTRIBUTE_RENDERING_MODE) ?: "default"
                }
            }
            VastParserEvent.NEXT_TAG_EVENT -> when (xpp.name) {

                TAG_TRACKING_EVENTS -> {
                    // Each opening increments the depth; the END_TAG_EVENT branch decrements it
                    // when TrackingEvents closes.
                    trackingEventsDepth++

                    if (companionData.trackingEvents == null) {
                        companionData.trackingEvents = ArrayList()
                    }
                }
                TAG_COMPANION_CLICK_TRACKING -> {
                    val companionClickTrackingRoute = VastParser.addTagToRoute(route, "NonLinear")
                    // A null result from the sub-parser is ignored, and the list is created only
                    // when there is something to add, so companionClickTrackings stays null if
                    // none parsed.
                    val companionClickTracking = vastParser.parseElement(CompanionClickTrackingParser::class.java, companionClickTrackingRoute).encapsulatedValue
                    if (companionClickTracking != null) {
                        if (companionData.companionClickTrackings == null) {
                            companionData.companionClickTrackings = ArrayList()
                        }
                        companionData.companionClickTrackings?.add(companionClickTracking)
                    }
                }
                // Only one value is kept, so a later CompanionClickThrough or AltText overwrites
                // an earlier one.
                TAG_COMPANION_CLICK_THROUGH -> companionData.companionClickThrough = vastParser.parseStringElement()
                TAG_ALT_TEXT -> companionData.altText = vastParser.parseStringElement()
                "AdParameters" -> {
                    val adParametersRoute = VastParser.addTagToRoute(route, "NonLinear")
                    val adParameters = vastParser.parseElement(AdParametersParser::class.java, adParametersRoute).encapsulatedValue
                    // Assigned even when the sub-parser yields null, which clears any earlier
                    // AdParameters value.
                    companionData.adParameters = adParameters
                }
                TAG_HTML_RESOURCE -> {
                    // Null results are skipped; each non-null HTMLResource is appended in document
                    // order, and IFrameResource below follows the same pattern.
                    val htmlResource = vastParser.parseStringElement()
                    if (htmlResource != null) {
                        if (companionData.htmlResources == null) {
                            companionData.htmlResources = ArrayList()
                        }
                        companionData.htmlResources?.add(htmlResource)
                    }
                }
                TAG_I_FRAME_RESOURCE -> {
                    val iFrameResource = vastParser.parseStringElement()
                    if (iFrameResource != null) {
                        if (companionData.iFrameResources == null) {
                            companionData.iFrameResources = ArrayList()
                        }
                        companionData.iFrameResources?.add(iFrameResource)
                    }
                }

                "Tracking" -> {
                    // only Tracking elements directly inside the companion's TrackingEvents are collected
                    if (trackingEventsDepth == 1) {
                        val trackingEventsRoute = VastParser.addTagToRoute(VastParser.addTagToRoute(route, "NonLinear"), TAG_TRACKING_EVENTS)

                        val tracking = vastParser.parseElement(
                            TrackingParser::class.java,
                            trackingEventsRoute
                        ).encapsulatedValue
                        if (tracking != null) companionData.trackingEvents?.add(tracking)
                    }
                }
                "StaticResource" -> {
                    val companionStaticResource = VastParser.addTagToRoute(route, "NonLinear")
                    val staticResource = vastParser.parseElement(StaticResourceParser::class.java, companionStaticResource).encapsulatedValue
                    if (staticResource != null) {
                        if (companionData.staticResources == null) {
                            companionData.staticResources = ArrayList()
                        }
                        companionData.staticResources?.add(staticResource)
                    }
                }
            }
            VastParserEvent.END_TAG_EVENT -> {
                // Closing TrackingEvents lowers the depth, so Tracking tags after it are no longer
                // collected.
                if (xpp.name == TAG_TRACKING_EVENTS) {
                    trackingEventsDepth--
                } else if (xpp.name == TAG_COMPANION) {
                    // an InLine companion without any usable resource is dropped
                    if (route.contains("InLine")) {

                        // Only static resources with both creativeType and resourceUri count; e.g.
                        // a single StaticResource lacking creativeType, with no iframe or HTML
                        // resource, leaves the companion invalid. The filtered list is used only
                        // for this check and is not stored.
                        val staticResourcesList = companionData.staticResources?.let { list ->
                            list.filter { it.creativeType != null && it.resourceUri != null }
                        }

                        val iFrameResourceList = companionData.iFrameResources
                        val htmlResourceList = companionData.htmlResources

                        val isStaticResourceValid = !staticResourcesList.isNullOrEmpty()
                        val isIframeResourceValid = !iFrameResourceList.isNullOrEmpty()
                        val isHtmlResourceValid = !htmlResourceList.isNullOrEmpty()

                        // At least one of the three resource kinds must be non-empty; otherwise
                        // the companion is dropped by getEncapsulatedValue.
                        if (!(isStaticResourceValid || isIframeResourceValid || isHtmlResourceValid)) {
                            valid = false
                        }
                    }
                    // Set for every closing Companion tag, valid or not, from the parser's
                    // original document text and the start and end columns.
                    companionData.xmlString = VastElementParser.obtainXmlString(vastParser.parserOriginalString, startColumn, xpp.columnNumber)
                }
            }
            else -> {}
        }
    }

    /**
     * Null tells the caller to skip this companion, as the callers in this package do with their
     * own null checks.
     */
    override fun getEncapsulatedValue() =
        if (valid) companionData else null

    companion object {

        const val ATTRIBUTE_ID = "id"
        const val ATTRIBUTE_WIDTH = "width"
        const val ATTRIBUTE_HEIGHT = "height"
        const val ATTRIBUTE_EXPANDED_HEIGHT = "expandedHeight"
        const val ATTRIBUTE_EXPANDED_WIDTH = "expandedWidth"
        const val ATTRIBUTE_ASSET_HEIGHT = "assetHeight"
        const val ATTRIBUTE_ASSET_WIDTH = "assetWidth"
        const val ATTRIBUTE_API_FRAMEWORK = "apiFramework"
        const val ATTRIBUTE_AD_SLOT_ID = "adSlotId"
        const val ATTRIBUTE_PX_RATIO = "pxratio"
        const val ATTRIBUTE_RENDERING_MODE = "renderingMode"

        const val TAG_COMPANION = "Companion"
        const val TAG_COMPANION_CLICK_TRACKING = "CompanionClickTracking"
        const val TAG_COMPANION_CLICK_THROUGH = "CompanionClickThrough"
        const val TAG_ALT_TEXT = "AltText"
        const val TAG_HTML_RESOURCE = "HTMLResource"
        const val TAG_I_FRAME_RESOURCE = "IFrameResource"
        const val TAG_TRACKING_EVENTS = "TrackingEvents"

    }
}
