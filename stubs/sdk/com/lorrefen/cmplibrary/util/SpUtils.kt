// Stand-in for the consent-management library's local consent store (no registry serves that
// library). Consents are kept on the device as JSON in a private preferences file:
// {"euconsent": "...", "grants": {"<vendor id>": {"granted": true, "purposeGrants": {"<purpose id>": true}}}}
package com.lorrefen.cmplibrary.util

import android.content.Context
import com.lorrefen.cmplibrary.model.exposed.GDPRConsent
import com.lorrefen.cmplibrary.model.exposed.GDPRPurposeGrants
import com.lorrefen.cmplibrary.model.exposed.SPConsents
import com.lorrefen.cmplibrary.model.exposed.SPGDPRConsent
import org.json.JSONObject

object SpUtils {
    internal const val PREFS = "cmp_consents"
    internal const val KEY_GDPR = "gdpr"

    /** The stored consents; no GDPR section when none is stored or the stored one can't be read. */
    fun userConsents(context: Context): SPConsents {
        val json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_GDPR, null)
            ?: return SPConsents()
        return runCatching {
            val gdpr = JSONObject(json)
            val grantsJson = gdpr.optJSONObject("grants") ?: JSONObject()
            val grants = grantsJson.keys().asSequence().associateWith { vendor ->
                val grant = grantsJson.getJSONObject(vendor)
                val purposesJson = grant.optJSONObject("purposeGrants") ?: JSONObject()
                GDPRPurposeGrants(
                    granted = grant.optBoolean("granted"),
                    purposeGrants = purposesJson.keys().asSequence().associateWith { purposesJson.getBoolean(it) },
                )
            }
            SPConsents(SPGDPRConsent(GDPRConsent(gdpr.optString("euconsent"), grants)))
        }.getOrDefault(SPConsents())
    }

    fun clearAllData(context: Context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply()
    }
}

fun userConsents(context: Context): SPConsents = SpUtils.userConsents(context)

fun clearAllData(context: Context) = SpUtils.clearAllData(context)
