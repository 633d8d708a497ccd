/*
 * Builds SurveyData from a Survey element. The start tag supplies the type attribute and the
 * starting column, and each text event overwrites value with the trimmed text. The closing Survey
 * tag stores in xml what obtainXmlString returns for the saved and current columns.
 */
package app.vast.parser

import com.obleno.core.errors.c_2
import vast.VastElementParser
import vast.VastParser
import xmlstring.SurveyData

class SurveyParser : VastElementParser {

    /*  Variables  */
    override val encapsulatedValue = SurveyData()

    private var startColumnNumber: Int? = null

    /* Interface */
    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: c_2, route: String) {
        val parser = vastParser.parser

        when (vastParserEvent) {
            c_2.START_TAG_EVENT -> {
                startColumnNumber = parser.columnNumber
                with(encapsulatedValue) { type = parser.getAttributeValue(null, ATTRIBUTE_SURVEY_TYPE) }
            }
            c_2.TEXT_TAG_EVENT -> {
                encapsulatedValue.value = parser.text.trim()

            }
            c_2.END_TAG_EVENT -> {
                // End events for other tag names are ignored here, so only the Survey end tag sets
                // xml.
                if (parser.name == TAG_SURVEY) {
                    encapsulatedValue.xml =
                        VastElementParser.obtainXmlString(vastParser.xmlSource, startColumnNumber, parser.columnNumber)
                }
            }
            else -> {}
        }
    }

    /* Companion */
    companion object {

        const val TAG_SURVEY = "Survey"
        const val ATTRIBUTE_SURVEY_TYPE = "type"
    }
}
