/*
 * Builds CategoryData from a Category element. On the start tag it notes the column and reads the
 * authority attribute, and each text event overwrites value with the trimmed text. The closing
 * Category tag stores in xml what obtainXmlString returns for the recorded start column and the
 * current column.
 */
package app.vast.parser

import com.obleno.core.errors.c_2
import vast.VastElementParser
import vast.VastParser
import xmlstring.CategoryData

class CategoryParser : VastElementParser {

    /*  Variables  */
    override val encapsulatedValue = CategoryData()

    private var startColumnNumber: Int? = null

    /* Interface */
    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: c_2, route: String) {
        val parser = vastParser.parser

        when (vastParserEvent) {
            c_2.START_TAG_EVENT -> {
                startColumnNumber = parser.columnNumber
                with(encapsulatedValue) {
                    authority = parser.getAttributeValue(null, ATTRIBUTE_CATEGORY_AUTHORITY)
                }
            }
            c_2.TEXT_TAG_EVENT -> {
                encapsulatedValue.value = parser.text.trim()

            }
            c_2.END_TAG_EVENT -> {
                // The name check keeps end events for any other tag from setting xml.
                if (parser.name == TAG_CATEGORY) {
                    encapsulatedValue.xml =
                        VastElementParser.obtainXmlString(vastParser.xmlSource, startColumnNumber, parser.columnNumber)
                }
            }
            else -> {}
        }
    }

    /* Companion */
    companion object {

        const val TAG_CATEGORY = "Category"
        const val ATTRIBUTE_CATEGORY_AUTHORITY = "authority"
    }
}
