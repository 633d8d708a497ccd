/*
 * Parses one Creative element into an AdCreative. Attributes are read at the start tag, and each
 * recognised child tag is handed to its own sub-parser through vastParser.parseElement, with the
 * route extended by Creative. Extension and universal-ad-id children are only taken when the route
 * contains InLine, and at the closing Creative tag an InLine creative is checked for content. The
 * result is exposed through encapsulatedValue, which yields null once that check has failed, while
 * isEssentialValid reports separately whether a linear or non-linear part was found.
 */
package app.vast.parser

import com.obleno.core.errors.c_2
import vast.VastElementParser
import vast.VastParser
import xmlstring.AdCreative

class CreativeParser : VastElementParser {

    /*  Variables  */
    override val encapsulatedValue: AdCreative?
        get() = if (encapsulatedValid) creative else null

    private var startColumnNumber: Int? = null
    /**
     * Counts open CreativeExtensions tags in InLine routes; a CreativeExtension child is only
     * parsed while exactly one is open.
     */
    private var creativeExtensionDepth = 0
    private val creative = AdCreative()
    private var encapsulatedValid = true
    /**
     * Updated only at the closing Creative tag of an InLine route, so it keeps its initial true
     * everywhere else.
     */
    internal var isEssentialValid = true

    /* Interface */
    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: c_2, route: String) {
        val parser = vastParser.parser

        when (vastParserEvent) {
            c_2.START_TAG_EVENT -> {
                startColumnNumber = parser.columnNumber
                with(creative) {
                    id = parser.getAttributeValue(null, ATTRIBUTE_CREATIVE_ID)
                    adId = parser.getAttributeValue(null, ATTRIBUTE_CREATIVE_AD_ID)
                    apiFramework = parser.getAttributeValue(null, ATTRIBUTE_CREATIVE_API_FRAMEWORK)
                    // A sequence attribute that is present but not an integer, such as "first",
                    // makes toInt throw. The exception is ignored, and sequence falls back to 0 if
                    // it is still null. An absent attribute leaves sequence untouched.
                    parser.getAttributeValue(null, ATTRIBUTE_CREATIVE_SEQUENCE)?.let {
                        try {
                            sequence = it.toInt()
                        } catch (e: Exception) {
                        }
                        if (sequence == null) {
                            sequence = 0
                        }
                    }
                }
            }
            c_2.NEXT_TAG_EVENT -> {
                val newRoute = VastParser.addTagToRoute(route, TAG_CREATIVE)
                val isInlineParser = route.contains("InLine")
                when (parser.name) {
                    "Linear" -> {
                        creative.linear =
                            vastParser.parseElement(LinearParser::class.java, newRoute)?.encapsulatedValue
                    }
                    TAG_CREATIVE_EXTENSIONS -> {
                        if (isInlineParser) {
                            creativeExtensionDepth++
                            if (creative.creativeExtensions == null) {
                                creative.creativeExtensions = ArrayList()
                            }
                        }
                    }
                    "NonLinearAds" -> {
                        creative.nonLinearAds =
                            vastParser.parseElement(NonLinearAdsParser::class.java, newRoute)?.encapsulatedValue
                    }
                    "CreativeExtension" -> {
                        if (isInlineParser) {
                            if (creativeExtensionDepth == 1) {
                                // The child parser receives a route ending in Creative then
                                // CreativeExtensions, and only a non-null encapsulatedValue is
                                // added to the list created when CreativeExtensions opened.
                                val creativeExtension = vastParser.parseElement(
                                    CreativeExtensionParser::class.java,
                                    VastParser.addTagToRoute(newRoute, TAG_CREATIVE_EXTENSIONS)
                                )!!.encapsulatedValue

                                creativeExtension?.let {
                                    creative.creativeExtensions?.add(it)
                                }
                            }
                        }
                    }
                    "CompanionAds" -> {
                        creative.companionAds =
                            vastParser.parseElement(CompanionAdsParser::class.java, newRoute)?.encapsulatedValue
                    }
                    "UniversalAdId" -> {
                        if (isInlineParser) {
                            creative.universalAdId =
                                vastParser.parseElement(UniversalAdIdParser::class.java, newRoute)!!.universalAdIdData
                        }
                    }
                }
            }
            c_2.END_TAG_EVENT -> {
                val isInlineParser = route.contains("InLine")
                when (parser.name) {
                    TAG_CREATIVE -> {
                        if (isInlineParser) {
                            val linear = creative.linear
                            // For example, a creative holding only CompanionAds keeps
                            // encapsulatedValid true but sets isEssentialValid false, while one
                            // with none of the three becomes null through encapsulatedValue.
                            if (linear == null
                                && creative.nonLinearAds == null
                                && creative.companionAds == null
                            ) {
                                encapsulatedValid = false
                            }
                            isEssentialValid = linear != null || creative.nonLinearAds != null
                        }
                        // Runs for every route, not only InLine ones.
                        creative.xml =
                            VastElementParser.obtainXmlString(vastParser.xmlSource, startColumnNumber, parser.columnNumber)
                    }
                    TAG_CREATIVE_EXTENSIONS -> {
                        if (isInlineParser) {
                            // Matches the increment on the opening tag, so a later
                            // CreativeExtensions block again starts at depth one.
                            creativeExtensionDepth--
                        }
                    }
                    else -> {
                    }
                }
            }
            else -> {}
        }
    }

    /* Companion */
    companion object {
        const val TAG_CREATIVE = "Creative"
        const val TAG_CREATIVE_EXTENSIONS = "CreativeExtensions"
        const val ATTRIBUTE_CREATIVE_ID = "id"
        const val ATTRIBUTE_CREATIVE_AD_ID = "adId"
        const val ATTRIBUTE_CREATIVE_API_FRAMEWORK = "apiFramework"
        const val ATTRIBUTE_CREATIVE_SEQUENCE = "sequence"
    }
}
