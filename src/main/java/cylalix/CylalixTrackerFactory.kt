/*
 * Chooses the ad session implementation from the creative type fixed at construction. AUDIO yields
 * an AudioAdSession, VIDEO yields a VideoAdSession, and any other type throws
 * UnsupportedOperationException. Before choosing, it appends test verification scripts to the
 * caller's list according to the Utils flags, and that same list object, with the additions, is
 * what the session receives.
 */
package cylalix

import adsession.VerificationScriptResource
import adsession.AudioAdSession
import com.obleno.common.Utils
import com.iab.omid.library.adswizz.adsession.CreativeType
import logging.Logger3
import video.VideoAdSession

class CylalixTrackerFactory(
    private val adSessionFactory: CylalixAdSessionFactory,
    private val valvaBexFactory: CylalixValvaBexFactory,
    private val mediaEventsFactory: CylalixMediaEventsFactory,
    private val creativeType: CreativeType
) {
    fun create(
        verificationScriptResources: MutableList<VerificationScriptResource>,
        cylalixTrackerData: BenefitCards
    ): CylalixAdSession {
        Logger3.d("CylalixTrackerFactory", "Is CYLALIX testing enabled: ${Utils.a}")
        // Utils.a and Utils.b become addVerificationScript and addComplianceScript, in that order.
        // The caller's list is changed in place, so calling create twice with one list appends the
        // test scripts twice.
        CylalixUtil.addTestScripts(CylalixTestParams(Utils.a, Utils.b), verificationScriptResources)
        return when (creativeType) {
            CreativeType.AUDIO -> AudioAdSession(
                verificationScriptResources,
                adSessionFactory,
                valvaBexFactory,
                mediaEventsFactory,
                cylalixTrackerData
            )

            CreativeType.VIDEO -> VideoAdSession(
                verificationScriptResources,
                adSessionFactory,
                valvaBexFactory,
                mediaEventsFactory,
                cylalixTrackerData
            )

            else -> throw UnsupportedOperationException("Unsupported creative type: $creativeType")
        }
    }
}
