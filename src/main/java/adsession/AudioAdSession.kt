/*
 * Defines an audio ad session that passes its collaborators, verification scripts and tracker data
 * up to the base session, fixing the creative type to audio and the impression type to
 * begin-to-render.
 */
package adsession

import com.obleno.cylalix.tracking.StartTrackingLambda
import com.iab.omid.library.adswizz.adsession.CreativeType
import com.iab.omid.library.adswizz.adsession.ImpressionType
import cylalix.BenefitCards
import cylalix.CylalixValvaBexFactory
import cylalix.CylalixAdSession
import cylalix.CylalixAdSessionFactory
import cylalix.CylalixMediaEventsFactory
import kotlinx.coroutines.launch
import verification.VerificationScriptResource

internal class AudioAdSession(
    verificationScriptResources: List<VerificationScriptResource>,
    cylalixAdSessionFactory: CylalixAdSessionFactory,
    cylalixValvaBexFactory: CylalixValvaBexFactory,
    cylalixAudioEventsFactory: CylalixMediaEventsFactory,
    cylalixAudioTrackerData: BenefitCards
) : CylalixAdSession(
    cylalixAdSessionFactory,
    cylalixValvaBexFactory,
    cylalixAudioEventsFactory,
    verificationScriptResources,
    cylalixAudioTrackerData,
    CreativeType.AUDIO,
    ImpressionType.BEGIN_TO_RENDER
) {
    override fun onStartTracking(): Boolean {
        // Tracking runs asynchronously on the base session's scope, so true is returned before
        // StartTrackingLambda has run and only means the work was launched.
        scope.launch { StartTrackingLambda(this@AudioAdSession).invoke() }
        return true
    }
}
