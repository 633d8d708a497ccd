/*
 * Builds an IconClicks value from a stream of parser events. The opening tag records its column.
 * Each child tag either sets the click-through text or is handed to IconClickTrackingParser, whose
 * result is appended. The closing IconClicks tag stores the element's source text, cut between the
 * two recorded columns. State lives only in startColumn and encapsulatedValue, and neither is
 * reset between elements.
 */
package app.vast.parser

import com.obleno.core.errors.c_2
import com.obleno.core.errors.d_2
import com.obleno.core.errors.f_2
import java.io.IOException
import org.xmlpull.v1.XmlPullParserException
import vast.VastElementParser
import vast.VastParser
import xmlstring.IconClicks

class IconClicksParser : VastElementParser {
    private var startColumn: Int? = null
    override val encapsulatedValue: IconClicks = IconClicks()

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
            // Kept for the END_TAG_EVENT branch; if no start event arrives first, obtainXmlString
            // receives null here.
            c_2.START_TAG_EVENT -> startColumn = parser.columnNumber

            c_2.NEXT_TAG_EVENT -> {
                val childTagPath = VastParser.addTagToRoute(route, TAG_ICON_CLICKS)
                when (parser.name) {
                    TAG_ICON_CLICK_THROUGH -> {
                        // A missing text value becomes an empty string, and a second
                        // IconClickThrough overwrites the first.
                        encapsulatedValue.clickThrough = vastParser.parseStringElement() ?: ""
                    }

                    "IconClickTracking" -> {
                        vastParser.parseElement(
                            IconClickTrackingParser::class.java,
                            childTagPath
                        ).encapsulatedValue?.let { iconClickTracking ->
                            if (encapsulatedValue.clickTrackings == null) {
                                // The list is created only when a child parse yields a value, so
                                // clickTrackings stays null when no tracking element parses.
                                encapsulatedValue.clickTrackings = mutableListOf()
                            }
                            encapsulatedValue.clickTrackings?.add(iconClickTracking)
                        }
                    }
                }
            }

            c_2.END_TAG_EVENT -> {
                // Closing tags of children also reach this branch; only the IconClicks end
                // captures the source text.
                if (parser.name == TAG_ICON_CLICKS)
                    encapsulatedValue.xmlString = VastElementParser.obtainXmlString(vastParser.xmlSource, startColumn, parser.columnNumber)
            }

            else -> {}
        }
    }

    companion object {
        const val TAG_ICON_CLICKS = "IconClicks"
        const val TAG_ICON_CLICK_THROUGH = "IconClickThrough"
    }
}
