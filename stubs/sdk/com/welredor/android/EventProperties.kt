// Stand-in for the audience SDK's event properties (no registry serves that SDK): named values,
// which may nest, plus markers that the audience service would fill in from the request.
package com.welredor.android

class EventProperties private constructor(val values: Map<String, Any?>) {

    override fun equals(other: Any?) = other is EventProperties && other.values == values

    override fun hashCode() = values.hashCode()

    override fun toString() = values.toString()

    companion object {
        const val GEO_INFO = "\$ip_geo_info"
        const val ISP_INFO = "\$ip_isp_info"
        const val IP_ADDRESS_HASH = "\$ip_address_hash"

        @JvmStatic
        fun from(vararg pairs: Pair<String, Any?>): EventProperties = EventProperties(linkedMapOf(*pairs))
    }
}
