/*
 * Fills InteractiveCreativeFileData from one InteractiveCreativeFile element. Attributes are read
 * at the start tag, and each text event overwrites value with the trimmed text. The matching end
 * tag stores in xml the result of obtainXmlString for the start and end columns.
 */
package app.vast.parser

import com.ad.core.utils.common.extension.toBooleanPermissive
import com.obleno.core.errors.c_2
import vast.VastElementParser
import vast.VastParser
import xmlstring.InteractiveCreativeFileData

class InteractiveCreativeFileParser : VastElementParser {

    /*  Variables  */
    override val encapsulatedValue = InteractiveCreativeFileData()

    private var startColumnNumber: Int? = null

    /* Interface */
    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: c_2, route: String) {
        val parser = vastParser.parser

        when (vastParserEvent) {
            c_2.START_TAG_EVENT -> {
                startColumnNumber = parser.columnNumber
                with(encapsulatedValue) {
                    type = parser.getAttributeValue(null, ATTRIBUTE_INTERACTIVE_CREATIVE_FILE_TYPE)
                    apiFramework = parser.getAttributeValue(null, ATTRIBUTE_INTERACTIVE_CREATIVE_FILE_API_FRAMEWORK)
                    // When variableDuration is absent, the return@with leaves only the with block,
                    // so the flag keeps its previous value; otherwise toBooleanPermissive converts
                    // the text.
                    val variableDuration =
                        parser.getAttributeValue(null, ATTRIBUTE_INTERACTIVE_CREATIVE_FILE_VARIABLE_DURATION)
                            ?: return@with
                    this.variableDuration = variableDuration.toBooleanPermissive()
                }
            }
            c_2.TEXT_TAG_EVENT -> {
                encapsulatedValue.value = parser.text.trim()

            }
            c_2.END_TAG_EVENT -> {
                // Only the InteractiveCreativeFile end tag sets xml, using the column saved at the
                // start tag, which is still null if no start event was seen.
                if (parser.name == TAG_INTERACTIVE_CREATIVE_FILE) {
                    encapsulatedValue.xml =
                        VastElementParser.obtainXmlString(vastParser.xmlSource, startColumnNumber, parser.columnNumber)
                }
            }
            else -> {}
        }
    }

    /* Companion */
    companion object {

        const val TAG_INTERACTIVE_CREATIVE_FILE = "InteractiveCreativeFile"
        const val ATTRIBUTE_INTERACTIVE_CREATIVE_FILE_TYPE = "type"
        const val ATTRIBUTE_INTERACTIVE_CREATIVE_FILE_API_FRAMEWORK = "apiFramework"
        const val ATTRIBUTE_INTERACTIVE_CREATIVE_FILE_VARIABLE_DURATION =
            "variableDuration"
    }
}
