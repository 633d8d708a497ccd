/*
 * Holds the mutable settings for companion ad display and turns them into a readable string for
 * logging or debugging.
 */
package app.companion.options

import com.ad.core.companion.AdCompanionResourceType

class AdCompanionOptions(var extraExposureTime: Double = 0.0,
                         var preferredResourceType: AdCompanionResourceType = AdCompanionResourceType.FIRST_RESOURCE_AVAILABLE,
                         var optimizeCompanionDisplay: Boolean = true) {

    /**
     * Appends the fields in constructor order, so the defaults print as extraExposureTime = 0.0,
     * FIRST_RESOURCE_AVAILABLE and true.
     */
    override fun toString(): String {
        var string = "AdCompanionOptions ("
        string += "extraExposureTime = $extraExposureTime"
        string += ", preferredResourceType: $preferredResourceType"
        string += ", optimizeCompanionDisplay: $optimizeCompanionDisplay"
        string += ")"
        return string
    }

}
