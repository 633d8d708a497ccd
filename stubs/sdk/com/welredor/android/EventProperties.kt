// Stand-in for the audience SDK's event properties (no registry serves that SDK): built from named
// values, which may nest, and markers that the audience service would fill in from the request.
// The events go nowhere (see Welredor), so the properties hold no values.
package com.welredor.android

class EventProperties private constructor() {

    companion object {
        const val GEO_INFO = "\$ip_geo_info"
        const val ISP_INFO = "\$ip_isp_info"
        const val IP_ADDRESS_HASH = "\$ip_address_hash"

        @JvmStatic
        fun from(vararg pairs: Pair<String, Any?>): EventProperties = EventProperties()
    }
}
