/*
 * Collects the Viewable, NotViewable and ViewUndetermined string values of a ViewableImpression
 * element into three lists, along with its id attribute and XML text. The start tag records the id
 * and column. Each child tag is read as a string and sorted into a list by its name, and the
 * closing tag stores the XML text. The data object is always returned, with no validity check.
 */
package app.vast.parser

import com.obleno.core.errors.VastParserEvent
import com.obleno.core.errors.VastParserException
import java.io.IOException
import org.xmlpull.v1.XmlPullParserException
import vast.VastElementParser
import vast.VastParser
import xmlstring.ViewableImpressionData

class ViewableImpressionParser : VastElementParser {

    private var startColumn: Int? = null

    private val viewableImpressionData = ViewableImpressionData()

    @Throws(VastParserException::class, IOException::class, XmlPullParserException::class)
    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: VastParserEvent, route: String) {

        val xpp = getEventParser(vastParserEvent, "vastParserEvent", route, "route", vastParser)

        when (vastParserEvent) {
            VastParserEvent.START_TAG_EVENT -> {
                startColumn = xpp.columnNumber
                viewableImpressionData.id = xpp.getAttributeValue(null, ATTRIBUTE_VIEWABLE_IMPRESSION_ID)
            }
            VastParserEvent.NEXT_TAG_EVENT -> {

                // The string is read for every child before its name is checked, so a child with
                // any other name is still read but its value is dropped; a null read is stored as
                // an empty string.
                val stringValue = vastParser.parseStringElement().orEmpty()
                when (xpp.name) {
                    TAG_VIEWABLE -> viewableImpressionData.viewable.add(stringValue)
                    TAG_NOT_VIEWABLE -> viewableImpressionData.notViewable.add(stringValue)
                    TAG_VIEW_UNDETERMINED -> viewableImpressionData.viewUndetermined.add(stringValue)
                }
            }
            VastParserEvent.END_TAG_EVENT -> {
                if (xpp.name == TAG_VIEWABLE_IMPRESSION) {
                    // Uses the column recorded at the start tag together with this closing tag's
                    // column.
                    viewableImpressionData.xmlString = VastElementParser.obtainXmlString(vastParser.parserOriginalString, startColumn, xpp.columnNumber)

                }
            }
            else -> {}
        }
    }

    override fun getEncapsulatedValue() = viewableImpressionData

    companion object {

        const val ATTRIBUTE_VIEWABLE_IMPRESSION_ID = "id"

        const val TAG_VIEWABLE_IMPRESSION = "ViewableImpression"
        const val TAG_VIEWABLE = "Viewable"
        const val TAG_NOT_VIEWABLE = "NotViewable"
        const val TAG_VIEW_UNDETERMINED = "ViewUndetermined"
    }
}
