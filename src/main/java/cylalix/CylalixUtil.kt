/*
 * Turns the ad verification JSON carried with an ad into lists of OMID VerificationScriptResource,
 * then appends optional test scripts. The JSON array is parsed into VerificationData entries, and
 * generateVerificationScriptResources expands each entry into one resource per distinct script
 * URL. addTestScripts then adds the validation script and the certification script when the given
 * flags ask for them. Parse errors and URL errors are logged, and the entry that caused them is
 * dropped instead of failing the whole conversion.
 */
package cylalix

import adsession.VerificationScriptResource
import androidx.annotation.VisibleForTesting
import com.ad.core.utils.common.extension.isEmptyOrBlank
import json.JsonArray
import json.JsonDocument
import logging.Logger3
import org.json.JSONException
import xmlstring.JavaScriptResource
import xmlstring.VerificationData
import java.net.MalformedURLException
import java.net.URL

private const val OMID_CERTIFICATION_URL =
    "https://cylalix-files.example/compliance-js/omid-validation-verification-script-v1.js"
private const val OMID_TESTING_URL =
    "https://www.media-host.example/static/ads/cylalix-v1_3/omid-validation-verification-script-v1-pinglocal.js"
private const val TAG = "CylalixUtil"

object CylalixUtil {
    /**
     * Both flags are false, so calls that omit the params argument append no test scripts.
     */
    private val defaultTestParams = CylalixTestParams()

    @JvmStatic
    fun addTestScripts(
        cylalixTestParams: CylalixTestParams,
        resources: MutableList<VerificationScriptResource>
    ) {
        // The validation script is appended first and the certification script second, both at the
        // end of the list. With both flags off, the list is left untouched.
        cylalixTestParams.run {
            if (addVerificationScript)
                addVerificationValidationScript(resources)
            if (addComplianceScript)
                resources.addCertificationScript()
        }
    }

    @JvmStatic
    fun toVerificationScriptResources(
        adVerificationsJsonString: String?,
        cylalixTestParams: CylalixTestParams = defaultTestParams
    ): MutableList<VerificationScriptResource> {
        // This stays empty when the input is null, blank or not a JSON array, so the result then
        // holds only the test scripts that were asked for.
        val obleNoVerificationData = mutableListOf<VerificationData>()
        try {
            if (!adVerificationsJsonString.isEmptyOrBlank()) {
                val verificationsPlayout = JsonArray(adVerificationsJsonString)
                for (i in 0 until verificationsPlayout.values.size) {
                    // A JSONException while reading one element is logged and skips only that
                    // element, and both earlier and later elements are kept.
                    try {
                        val verification = verificationsPlayout[i] as JsonDocument
                        val vendor: String = verification.getString("vendor")
                        // Missing parameters become an empty string, which later selects the path
                        // without parameters. For example, an entry with a vendor and a resources
                        // URL but no parameters yields a resource built from the URL alone.
                        val params: String = verification.optString("parameters", "")
                        val resourceUrl: String = verification.optString("resources", "")
                        // Each entry carries exactly one script, taken from the single resources
                        // string with "omid" and a null second argument.
                        val resources = mutableListOf(
                            JavaScriptResource("omid", null, resourceUrl)
                        )

                        obleNoVerificationData.add(
                            VerificationData(
                                resources = resources,
                                vendor = vendor,
                                verificationParameters = params
                            )
                        )
                    } catch (e: JSONException) {
                        Logger3.e(
                            TAG,
                            "toVerificationScriptResources() called with: adVerificationsJsonString = [$adVerificationsJsonString]",
                            e
                        )
                    }
                }
            }
        } catch (e: JSONException) {
            Logger3.e(
                TAG,
                "toVerificationScriptResources() called with: adVerificationsJsonString = [$adVerificationsJsonString]",
                e
            )
        }
        return generateVerificationScriptResources(obleNoVerificationData).apply {
            addTestScripts(cylalixTestParams, this)
        }
    }

    /**
     * This is an extension on a nullable list. With a null receiver, the resource is still built
     * and logged but is added nowhere. A MalformedURLException is logged and adds nothing.
     */
    fun MutableList<VerificationScriptResource>?.addCertificationScript() {
        try {
            val certificationResource = VerificationScriptResource.createVerificationScriptResourceWithParameters(
                "iabtechlab.com-omid",
                URL(OMID_CERTIFICATION_URL),
                "iabtechlab-obleno"
            )
            this?.add(certificationResource)
            Logger3.d(TAG, "addCertificationScript() adding addCertificationScript = [${certificationResource.resourceUrl}]")
        } catch (e: MalformedURLException) {
            Logger3.e(
                TAG,
                "CylalixTracker called with bad CERTIFICATION_URL??? = [$OMID_CERTIFICATION_URL]",
                e
            )
        }
    }


    /**
     * Adds the testing script with no vendor or parameters. A MalformedURLException is logged and
     * leaves the list unchanged.
     */
    fun addVerificationValidationScript(resources: MutableList<VerificationScriptResource>) {
        try {
            val verificationScriptResource =
                VerificationScriptResource.createVerificationScriptResourceWithoutParameters(
                    URL(OMID_TESTING_URL)
                )
            resources.add(verificationScriptResource)
            Logger3.d(
                TAG,
                "toVerificationScriptResources() adding verificationScriptResource = " +
                        "[${verificationScriptResource.resourceUrl}]"
            )
        } catch (e: MalformedURLException) {
            Logger3.e(
                TAG,
                "CylalixTracker called with bad VALIDATION_VERIFICATION_URL??? = [$OMID_TESTING_URL]",
                e
            )
        }
    }


    @VisibleForTesting
    internal fun generateVerificationScriptResources(
        obleNoVerificationData: List<VerificationData>
    ): MutableList<VerificationScriptResource> {
        val verificationScriptResources = mutableListOf<VerificationScriptResource>()
        for (verification in obleNoVerificationData) {
            // The try wraps the whole URL loop. A malformed URL, or any other exception, therefore
            // drops that URL and every later URL of the same verification, while resources already
            // added remain in the list.
            try {
                val vendor = verification.vendor
                val params = verification.verificationParameters

                // Drop duplicate resources while keeping their order.
                val resourceUrls = verification.resources?.toMutableSet()?.toList()

                if (resourceUrls != null) {
                    for (resourceUrl in resourceUrls) {
                        // Parameters are attached only when params is non-null and non-blank and
                        // vendor is non-blank. For example, vendor "v" with params "" and vendor
                        // "" with params "p" both produce a resource with the URL alone.
                        val verificationScriptResource1 = if (params != null && !params.isEmptyOrBlank() && !vendor.isEmptyOrBlank()) {
                            Logger3.d(
                                TAG,
                                "toVerificationScriptResources(): Creating verificationScriptResourceWithParams [vendor = $vendor][url = $resourceUrl][params = $params"
                            )
                            VerificationScriptResource.createVerificationScriptResourceWithParameters(
                                vendor,
                                URL(resourceUrl.value), params
                            )
                        } else {
                            Logger3.d(
                                TAG,
                                "toVerificationScriptResources(): Creating verificationScriptResourceWithoutParams [vendor = $vendor][url = $resourceUrl]"
                            )
                            VerificationScriptResource.createVerificationScriptResourceWithoutParameters(
                                URL(resourceUrl.value)
                            )
                        }
                        verificationScriptResources.add(verificationScriptResource1)
                    }
                }
            } catch (e: MalformedURLException) {
                Logger3.e(
                    TAG, "toVerificationScriptResources() called with: Verification = [$verification]", e
                )
            } catch (e: Exception) {
                Logger3.e(
                    TAG, "toVerificationScriptResources() called with: Verification = [$verification]", e
                )
            }
        }
        return verificationScriptResources
    }
}
