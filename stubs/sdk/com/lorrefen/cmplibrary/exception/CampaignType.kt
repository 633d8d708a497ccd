// Stand-in for the consent-management library's campaign kinds (no registry serves that library).
package com.lorrefen.cmplibrary.exception

enum class CampaignType {
    GDPR,
}
