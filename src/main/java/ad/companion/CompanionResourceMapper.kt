package ad.companion

import com.ad.core.companion.CompanionResourceType

class CompanionResourceMapper {
    /**
     * Returns null when no constant has this rawValue. If several share it, the first in
     * declaration order wins.
     */
    fun toCompanionResourceType(rawValue: Int): CompanionResourceType? {
        // Iterate over CompanionResourceType values and find matching rawValue
        return CompanionResourceType.values().firstOrNull { it.rawValue == rawValue }
    }
}
