// Stand-in for the consent-management library's configuration builder (no registry serves that library).
package com.lorrefen.cmplibrary.creation

import com.lorrefen.cmplibrary.exception.CampaignType
import com.lorrefen.cmplibrary.model.MessageLanguage
import com.lorrefen.cmplibrary.model.exposed.SpConfig

class SpConfigDataBuilder {
    var accountId: Int = -1
    var propertyName: String = ""
    var messLanguage: MessageLanguage = MessageLanguage.ENGLISH
    var messageTimeout: Long = 3000
    private val campaigns = mutableListOf<CampaignType>()

    operator fun CampaignType.unaryPlus() {
        campaigns += this
    }

    fun build(): SpConfig = SpConfig(accountId, propertyName, campaigns.toList(), messLanguage, messageTimeout)
}

fun config(dsl: SpConfigDataBuilder.() -> Unit): SpConfig = SpConfigDataBuilder().apply(dsl).build()
