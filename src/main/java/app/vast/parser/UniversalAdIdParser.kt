/*
 * Reads a UniversalAdId element into UniversalAdIdData. The start tag supplies the registry
 * attribute and records the column, text events supply the trimmed id value, and the closing tag
 * stores the element's XML text. The data object is always returned, even if no text arrived.
 */
package app.vast.parser

import com.obleno.core.errors.VastParserEvent
import vast.VastElementParser
import vast.VastParser
import xmlstring.UniversalAdIdData

class UniversalAdIdParser : VastElementParser {

    private var startColumn: Int? = null
    private val universalAdIdData = UniversalAdIdData()

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: VastParserEvent, route: String) {

        val xpp = getEventParser(vastParserEvent, "vastParserEvent", route, "route", vastParser)

        when (vastParserEvent) {
            VastParserEvent.START_TAG_EVENT -> {
                startColumn = xpp.columnNumber
                universalAdIdData.apply {
                    // A missing idRegistry attribute is stored as "unknown".
                    this.idRegistry = xpp.getAttributeValue(null, ATTRIBUTE_UNIVERSAL_AD_ID_ID_REGISTRY) ?: "unknown"
                }
            }
            VastParserEvent.TEXT_TAG_EVENT -> {
                val text = xpp.text
                // Each text event replaces the value rather than appending to it.
                universalAdIdData.value = text.trim()
            }
            VastParserEvent.END_TAG_EVENT -> {
                if (xpp.name == TAG_UNIVERSAL_AD_ID) {
                    universalAdIdData.xmlString = VastElementParser.obtainXmlString(vastParser.parserOriginalString, startColumn, xpp.columnNumber)
                }
            }
            else -> {}
        }
    }

    override fun getEncapsulatedValue() = universalAdIdData

    companion object {

        const val TAG_UNIVERSAL_AD_ID = "UniversalAdId"

        const val ATTRIBUTE_UNIVERSAL_AD_ID_ID_REGISTRY = "idRegistry"
    }
}
