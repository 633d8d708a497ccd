// Stand-in for the translation SDK's configuration (no registry serves it).
package com.crowdin.platform

class CrowdinConfig private constructor(
    val distributionHash: String,
    val organizationName: String?,
    val sourceLanguage: String,
    val isInitSyncEnabled: Boolean,
) {
    class Builder {
        private var distributionHash = ""
        private var organizationName: String? = null
        private var sourceLanguage = ""
        private var initSync = true

        fun withDistributionHash(hash: String) = apply { distributionHash = hash }
        fun withOrganizationName(name: String) = apply { organizationName = name }
        fun withSourceLanguage(language: String) = apply { sourceLanguage = language }
        fun withInitSyncDisabled() = apply { initSync = false }

        fun build(): CrowdinConfig {
            require(distributionHash.isNotBlank()) { "distribution hash is required" }
            require(sourceLanguage.isNotBlank()) { "source language is required" }
            return CrowdinConfig(distributionHash, organizationName, sourceLanguage, initSync)
        }
    }
}
