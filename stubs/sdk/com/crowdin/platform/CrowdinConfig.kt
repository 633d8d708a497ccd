// Stand-in for the translation SDK's configuration (no registry serves it): the builder the app
// calls; nothing downloads translations here (see Crowdin), so the configuration holds no values.
package com.crowdin.platform

class CrowdinConfig private constructor() {
    class Builder {
        fun withDistributionHash(hash: String) = this
        fun withOrganizationName(name: String) = this
        fun withSourceLanguage(language: String) = this
        fun withInitSyncDisabled() = this
        fun build() = CrowdinConfig()
    }
}
