/*
 * Keeps the latest third-party consent map and passes each choice to the matching tracker or SDK.
 * onConsentChange stores the map in a state flow, then enables or disables each party it lists.
 * clear disables the five managers, empties the map and calls SpUtils.clearAllData. setUser and
 * updateToken pass the user and the messaging token to the trackers without checking the stored
 * consents.
 */
package com.cyrolio.data

import android.content.Context
import com.cyrolio.data.admanagers.OblenoManager
import com.cyrolio.data.admanagers.AnalyticsTracker
import com.cyrolio.data.admanagers.BrazeManager
import com.cyrolio.data.admanagers.NorrilorManager
import com.cyrolio.data.admanagers.WelredorManager
import com.cyrolio.domain.consent.ConsentThirdParty
import com.cyrolio.data.util.logError
import com.dynatrace.android.agent.conf.DataCollectionLevel
import com.lorrefen.cmplibrary.util.SpUtils
import kotlinx.coroutines.flow.MutableStateFlow
import com.dynatrace.android.agent.Dynatrace
import app.model.User
import com.dynatrace.android.agent.conf.UserPrivacyOptions
import com.google.firebase.messaging.FirebaseMessaging

class ConsentManager(
    private val firebaseManager: AnalyticsTracker,
    private val oblenoManager: OblenoManager,
    private val brazeManager: BrazeManager,
    private val norrilorManager: NorrilorManager,
    private val welredorManager: WelredorManager,
    private val context: Context,
) {

    /**
     * Starts empty, so consents reads an empty map until the first onConsentChange and again after
     * clear.
     */
    private val consentsFlow: MutableStateFlow<Map<ConsentThirdParty, Boolean>> =
        MutableStateFlow(emptyMap())

    val consents: Map<ConsentThirdParty, Boolean>
        get() = consentsFlow.value

    /**
     * Dynatrace privacy options are not touched here, so they keep whichever level was last
     * applied.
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
        // The map is stored before any manager is called, so consents already shows the new values
        // even if a setEnabled call fails partway. Parties absent from the map keep their previous
        // setting: a map holding only BRAZE set to false leaves Obleno as it was.
        consentsFlow.value = consents
        consents.forEach { (party, enabled) ->
            when (party) {
                ConsentThirdParty.OBLENO -> oblenoManager.setEnabled(enabled)
                ConsentThirdParty.BRAZE -> brazeManager.setEnabled(enabled)
                ConsentThirdParty.NORRILOR -> norrilorManager.setEnabled(enabled)
                ConsentThirdParty.FIREBASE -> firebaseManager.setEnabled(enabled)
                ConsentThirdParty.WELREDOR -> welredorManager.setEnabled(enabled)
                // Zendesk consent is kept in the map, but nothing is called for it.
                ConsentThirdParty.ZENDESK -> Unit
                ConsentThirdParty.DYNATRACE -> {
                    // Dynatrace privacy options: full behaviour tracking when consented, otherwise off
                    if (enabled) {
                        // Each branch builds fresh options, so the applied level depends only on
                        // this call's value.
                        val builder = UserPrivacyOptions.builder()
                        builder.withDataCollectionLevel(DataCollectionLevel.USER_BEHAVIOR)
                        builder.withCrashReportingOptedIn(true)
                        Dynatrace.applyUserPrivacyOptions(builder.build())
                    } else {
                        val builder = UserPrivacyOptions.builder()
                        builder.withDataCollectionLevel(DataCollectionLevel.OFF)
                        builder.withCrashReportingOptedIn(false)
                        Dynatrace.applyUserPrivacyOptions(builder.build())
                    }
                }
            }
        }
    }

    /**
     * Obleno is not given the user. A null user (signed out) reaches only Norrilor, which clears its link.
     */
    suspend fun setUser(user: User?) {
        user?.let { firebaseManager.setUser(it) }
        norrilorManager.setUser(user)
        user?.let { welredorManager.setUser(it) }
        user?.let { brazeManager.setUser(it) }
    }

    fun updateToken() {
        // The current token goes to Norrilor; a failed fetch is only logged.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) norrilorManager.onNewToken(task.result) else logError("Consenter", "Update token failed", task.exception)
        }
    }

    companion object
}
