/*
 * Collects an AdSystem element into AdSystemData as the VastParser feeds it events. The start tag
 * supplies the version attribute and the start column, and each text event overwrites value with
 * the trimmed text. The closing AdSystem tag stores in xml what obtainXmlString returns for the
 * saved column and the current one.
 */
package app.vast.parser

import com.obleno.core.errors.c_2
import vast.VastElementParser
import vast.VastParser
import xmlstring.AdSystemData

class AdSystemParser : VastElementParser {

    /*  Variables  */
    override val encapsulatedValue = AdSystemData()

    /**
     * Set on the start tag and read at the closing tag; it stays null until a start tag arrives.
     */
    private var startColumnNumber: Int? = null

    /* Interface */
    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: c_2, route: String) {
        val parser = vastParser.parser

        when (vastParserEvent) {
            c_2.START_TAG_EVENT -> {
                startColumnNumber = parser.columnNumber
                with(encapsulatedValue) { version = parser.getAttributeValue(null, ATTRIBUTE_AD_SYSTEM_VERSION) }
            }
            c_2.TEXT_TAG_EVENT -> {
                encapsulatedValue.value = parser.text.trim()

            }
            c_2.END_TAG_EVENT -> {
                if (parser.name == TAG_AD_SYSTEM) {
                    encapsulatedValue.xml =
                        VastElementParser.obtainXmlString(vastParser.xmlSource, startColumnNumber, parser.columnNumber)
                }
            }
            else -> {}
        }
    }

    /* Companion */
    companion object {

        const val TAG_AD_SYSTEM = "AdSystem"
        const val ATTRIBUTE_AD_SYSTEM_VERSION = "version"
    }
}
