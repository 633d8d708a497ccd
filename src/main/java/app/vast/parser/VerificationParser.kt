/*
 * Fills a VerificationData from parser events for one Verification element. The opening tag
 * records its column and the optional vendor. Child tags are dispatched by name either to string
 * reads or to child parsers, whose results go into lists created on first use. The closing
 * Verification tag stores the element's source text. trackingDepth is the one counter carried
 * across events; it must rise on a TrackingEvents child and fall on its end tag so that Tracking
 * handling stays aligned.
 */
package app.vast.parser

import com.obleno.core.errors.c_2
import com.obleno.core.errors.d_2
import com.obleno.core.errors.f_2
import java.io.IOException
import org.xmlpull.v1.XmlPullParserException
import vast.VastElementParser
import vast.VastParser
import xmlstring.VerificationData

class VerificationParser : VastElementParser {
    private var startColumn: Int? = null
    // Nesting depth of TrackingEvents; only Tracking tags directly inside it are read
    private var trackingDepth = 0
    override val encapsulatedValue: VerificationData = VerificationData()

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
            c_2.START_TAG_EVENT -> {
                startColumn = parser.columnNumber
                // The vendor is assigned only when the attribute exists, so VerificationData's own
                // default survives otherwise.
                val vendor = parser.getAttributeValue(null, "vendor")
                if (vendor != null) {
                    encapsulatedValue.vendor = vendor
                }
            }

            c_2.NEXT_TAG_EVENT -> {
                // Every child parser receives this extended route; Tracking entries extend it once
                // more with TrackingEvents.
                val childTagPathVerification = VastParser.addTagToRoute(
                    route,
                    TAG_VERIFICATION
                )
                when (parser.name) {
                    TAG_TRACKING_EVENTS -> {
                        trackingDepth++
                        if (encapsulatedValue.trackingEvents == null) {
                            // The list is created when TrackingEvents opens, not when a Tracking
                            // parses, so an empty TrackingEvents still yields an empty list and
                            // the add below has a list once depth reaches 1.
                            encapsulatedValue.trackingEvents = ArrayList()
                        }
                    }

                    TAG_VERIFICATION_PARAMETERS -> {
                        // A text-less element becomes an empty string; a repeated element replaces
                        // the earlier value.
                        encapsulatedValue.verificationParameters = vastParser.parseStringElement() ?: ""
                    }

                    "ExecutableResource" -> {
                        vastParser.parseElement(
                            ExecutableResourceParser::class.java,
                            childTagPathVerification
                        ).encapsulatedValue?.let { executableResource ->
                            if (encapsulatedValue.executableResources == null) {
                                // Created only on the first non-null result, so
                                // executableResources stays null when none parse; the
                                // JavaScriptResource branch below follows the same rule.
                                encapsulatedValue.executableResources = mutableListOf()
                            }
                            encapsulatedValue.executableResources?.add(executableResource)
                        }
                    }

                    "JavaScriptResource" -> {
                        vastParser.parseElement(
                            JavaScriptResourceParser::class.java,
                            childTagPathVerification
                        ).encapsulatedValue?.let { javaScriptResource ->
                            if (encapsulatedValue.javaScriptResources == null) {
                                encapsulatedValue.javaScriptResources = mutableListOf()
                            }
                            encapsulatedValue.javaScriptResources?.add(javaScriptResource)
                        }
                    }

                    "Tracking" -> {
                        // Example: depth 0 means a stray Tracking outside TrackingEvents, and
                        // depth 2 means a TrackingEvents nested inside another; both are skipped
                        // without reaching TrackingEventParser.
                        if (trackingDepth == 1) {
                            vastParser.parseElement(
                                TrackingEventParser::class.java,
                                VastParser.addTagToRoute(childTagPathVerification, TAG_TRACKING_EVENTS)
                            ).encapsulatedValue?.let { trackingEvent ->
                                encapsulatedValue.trackingEvents?.add(trackingEvent)
                            }
                        }
                    }

                }
            }

            c_2.END_TAG_EVENT -> {
                when (parser.name) {
                    // This balances the increment on the opening tag; without it a second
                    // TrackingEvents would sit at depth 2 and its Tracking entries would be
                    // ignored.
                    TAG_TRACKING_EVENTS -> trackingDepth--
                    TAG_VERIFICATION -> {
                        // The text is cut between the column recorded at the opening tag and the
                        // closing tag's column.
                        encapsulatedValue.xmlString = VastElementParser.obtainXmlString(vastParser.xmlSource, startColumn, parser.columnNumber)
                    }
                }
            }

            else -> {}
        }
    }

    companion object {
        const val TAG_VERIFICATION = "Verification"
        const val TAG_TRACKING_EVENTS = "TrackingEvents"
        const val TAG_VERIFICATION_PARAMETERS = "VerificationParameters"
    }

}
