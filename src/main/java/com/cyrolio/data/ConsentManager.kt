package com.cyrolio.data

import android.content.Context
import com.cyrolio.data.admanagers.OblenoManager
import com.cyrolio.data.admanagers.AnalyticsTracker
import com.cyrolio.data.admanagers.BrazeManager
import com.cyrolio.data.admanagers.NorrilorManager
import com.cyrolio.data.admanagers.WelredorManager
import com.cyrolio.domain.consent.ConsentThirdParty
import com.dynatrace.android.agent.conf.DataCollectionLevel
import com.lorrefen.cmplibrary.util.SpUtils
import kotlinx.coroutines.flow.MutableStateFlow
import app.action.y_2
import app.model.User
import qg.t_2
import qg.u_2

/**
 * Passes consent decisions to each tracking manager and keeps the latest consent map in
 * consentsFlow.
 */
class ConsentManager(
    private val firebaseManager: AnalyticsTracker,
    private val oblenoManager: OblenoManager,
    private val brazeManager: BrazeManager,
    private val norrilorManager: NorrilorManager,
    private val welredorManager: WelredorManager,
    private val context: Context,
) {

    private val consentsFlow: MutableStateFlow<Map<ConsentThirdParty, Boolean>> =
        MutableStateFlow(emptyMap())

    val consents: Map<ConsentThirdParty, Boolean>
        get() = consentsFlow.value

    /**
     * Disables every manager and empties the map, then clears the locally stored Sourcepoint data.
     */
    suspend fun clear() {
        oblenoManager.setEnabled(enabled = false)
        brazeManager.setEnabled(enabled = false)
        norrilorManager.setEnabled(enabled = false)
        firebaseManager.setEnabled(enabled = false)
        welredorManager.setEnabled(enabled = false)
        consentsFlow.value = emptyMap()
        SpUtils.clearAllData(context)
    }

    suspend fun onConsentChange(consents: Map<ConsentThirdParty, Boolean>) {
        // The map is stored before any manager is toggled, so consents already shows the new
        // choice while the setEnabled calls are suspended.
        consentsFlow.value = consents
        // Only parties present in the map are updated. A party that is absent keeps its previous
        // setting.
        consents.forEach { (party, enabled) ->
            when (party) {
                ConsentThirdParty.OBLENO -> oblenoManager.setEnabled(enabled)
                ConsentThirdParty.BRAZE -> brazeManager.setEnabled(enabled)
                ConsentThirdParty.NORRILOR -> norrilorManager.setEnabled(enabled)
                ConsentThirdParty.FIREBASE -> firebaseManager.setEnabled(enabled)
                ConsentThirdParty.WELREDOR -> welredorManager.setEnabled(enabled)
                // Zendesk has no manager here, so its consent is only recorded in the map.
                ConsentThirdParty.ZENDESK -> Unit
                ConsentThirdParty.DYNATRACE -> {
                    // Dynatrace privacy options: full behaviour tracking when consented, otherwise off
                    if (enabled) {
                        val builder = t_2()
                        builder.withDataCollectionLevel(DataCollectionLevel.USER_BEHAVIOR)
                        builder.b = true
                        y_2.applyUserPrivacyOptions(u_2(builder))
                    } else {
                        val builder = t_2()
                        builder.withDataCollectionLevel(DataCollectionLevel.OFF)
                        builder.b = false
                        y_2.applyUserPrivacyOptions(u_2(builder))
                    }
                }
            }
        }
    }

    /**
     * Obleno is not given the user. A null user is passed unchanged to the other four managers.
     */
    suspend fun setUser(user: User?) {
        firebaseManager.setUser(user)
        norrilorManager.setUser(user)
        welredorManager.setUser(user)
        brazeManager.setUser(user)
    }

    fun updateToken() {
        // The token result is not used by this listener.
        ho.a_2.getMessaging(go.a_2.INSTANCE).token.addOnCompleteListener { }
    }

    companion object
}
