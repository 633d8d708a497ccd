// Stand-in for the consent-management library's configuration builder (no registry serves that
// library): the settings the app assigns and the campaigns it adds configure the consent service,
// which is not rebuilt, so the built configuration holds none of them.
package com.lorrefen.cmplibrary.creation

import com.lorrefen.cmplibrary.exception.CampaignType
import com.lorrefen.cmplibrary.model.MessageLanguage
import com.lorrefen.cmplibrary.model.exposed.SpConfig

class SpConfigDataBuilder {
    var accountId: Int = -1
    var propertyName: String = ""
    var messLanguage: MessageLanguage = MessageLanguage.ENGLISH
    var messageTimeout: Long = 3000

    operator fun CampaignType.unaryPlus() {
    }

    fun build(): SpConfig = SpConfig()
}

fun config(dsl: SpConfigDataBuilder.() -> Unit): SpConfig = SpConfigDataBuilder().apply(dsl).build()
