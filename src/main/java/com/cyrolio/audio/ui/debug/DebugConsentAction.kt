package com.cyrolio.audio.ui.debug

import android.content.Context
import androidx.compose.runtime.MutableState
import com.cyrolio.domain.consent.ConsentThirdParty
import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging
import com.lorrefen.cmplibrary.util.SpUtils
import app.core.ConsentMapper

/**
 * Debug drawer action selected by [type]: 0 deletes the messaging token, 1 reloads the stored
 * consents into [state], any other value clears the consent data first and then reloads them.
 */
class DebugConsentAction(
    val context: Context?,
    val state: MutableState<Map<ConsentThirdParty, Boolean>>,
    val type: Int
) : () -> Unit {
    override fun invoke() {
        // context must be non-null for every type except 0, which is the only branch that never
        // dereferences it.
        when (type) {
            0 -> {
                Firebase.messaging.deleteToken()
            }

            1 -> {
                state.value = ConsentMapper.INSTANCE.toConsentMap(SpUtils.userConsents(context!!))
            }

            else -> {
                // Clearing has to come before the read, so state shows the consents left after the
                // wipe and not the ones stored before it.
                SpUtils.clearAllData(context!!)
                state.value = ConsentMapper.INSTANCE.toConsentMap(SpUtils.userConsents(context))
            }
        }
    }
}
