/*
 * Builds a native OMID ad session for a partner. It first activates the OMID SDK on the
 * application context when it is inactive. It then derives the session configuration from the
 * creative and impression types, loads the OMID JavaScript through OmidJsLoader, and combines that
 * script with the verification scripts into a native session context. A failed activation is
 * silently ignored. A failure while loading the script or creating the context or session is
 * logged and makes the method return null.
 */
package cylalix

import adsession.AdSession
import adsession.AdSessionConfiguration
import adsession.AdSessionContext
import adsession.Partner
import adsession.VerificationScriptResource
import android.content.Context
import com.iab.omid.library.adswizz.adsession.CreativeType
import com.iab.omid.library.adswizz.adsession.ImpressionType
import com.iab.omid.library.adswizz.adsession.Owner
import logging.Logger3
import omid.Omid

private const val TAG = "CylalixAdSessionFactory"

class CylalixAdSessionFactory(
    private val partner: Partner,
    private val omidJsLoader: OmidJsLoader,
    val context: Context
) {
    private val applicationContext: Context = context.applicationContext

    fun createNative(
        verificationScriptResources: MutableList<VerificationScriptResource>,
        creativeType: CreativeType,
        impressionType: ImpressionType,
        contentUrl: String = "",
        customReferenceData: String = ""
    ): AdSession? {
        if (!Omid.isActive()) {
            try {
                Omid.activate(applicationContext)
            } catch (ignored: Exception) {
                // even if the activation fails, there is not much we can do here other than to gracefully prevent any exception.
            }
        }

        val owner = Owner.NATIVE
        // Display creatives (HTML_DISPLAY or NATIVE_DISPLAY) get Owner.NONE for media events, and
        // every other type, such as VIDEO or AUDIO, reports media events as NATIVE.
        val mediaOwner: Owner = if (creativeType == CreativeType.HTML_DISPLAY || creativeType == CreativeType.NATIVE_DISPLAY) Owner.NONE else owner
        // This is built outside the try block, so an exception here reaches the caller instead of
        // turning into a null result.
        val adSessionConfiguration: AdSessionConfiguration = AdSessionConfiguration.createAdSessionConfiguration(
            creativeType,
            impressionType,
            owner,
            mediaOwner,
            false)

        var adSession: AdSession? = null
        try {
            val omidJsServiceString: String = omidJsLoader.getOmidJs()
            val adSessionContext: AdSessionContext = AdSessionContext.createNativeAdSessionContext(
                partner,
                omidJsServiceString,
                verificationScriptResources,
                contentUrl,
                customReferenceData
            )
            adSession = AdSession.createAdSession(adSessionConfiguration, adSessionContext)
        } catch (e: Exception) {
            Logger3.e(TAG, e.toString())
        }

        return adSession
    }
}
