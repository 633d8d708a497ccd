/*
 * Posts self-declared data to the data collector endpoint in a fire-and-forget coroutine. makeCall
 * hands the URL string, declared value and limit-tracking flag to makeSelfDeclaredCall, which
 * launches makeSelfDeclaredCallSuspendable on coroutineDispatcher. That method checks the base URL
 * and config flag, builds headers and body through constructHeadersAndBodyTask and posts them to
 * baseURL plus "selfDeclared". Unlike the profile call, the limit-tracking flag comes from the
 * caller rather than from advertising settings. The three arguments change position at every
 * layer, so each call must be matched by parameter, not by order.
 */
package app.datacollector

import app.ads.HttpRequest
import com.ad.core.utils.phone.f_2
import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.datacollector.payload.U
import com.obleno.datacollector.payload.Y
import com.obleno.datacollector.config.ConfigSelfDeclared
import datacollector.core.DataCollectorModule
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

//==----------------------------------------------------------------==
//==----------------------------------------------------------------==
//== Sends self-declared data to the data collector endpoint        ==
//==----------------------------------------------------------------==
//==----------------------------------------------------------------==

@Suppress("KDOC_WITHOUT_PARAM_TAG", "KDOC_EXTRA_PARAM", "KDOC_WITHOUT_RETURN_TAG", "KDOC_NO_EMPTY_LINE_BEFORE_TAG")
class SelfDeclaredCaller
{
    companion object

    //==------------------------------------==
    //== All the config data for this caller ==
    //==------------------------------------==

    internal val baseURL: String
    internal val zcConfigSelfDeclared: ConfigSelfDeclared
    // Used by the launched scope, the body-building withContext and the HTTP call, and is
    // Dispatchers.Default unless one is given.
    internal val coroutineDispatcher: CoroutineDispatcher

    constructor(baseURL: String, zcConfigSelfDeclared: ConfigSelfDeclared, coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default)
    {
        this.baseURL = baseURL
        this.zcConfigSelfDeclared = zcConfigSelfDeclared
        this.coroutineDispatcher = coroutineDispatcher
    }

    //==------------------------------------------==
    //== JSON adapter for the self-declared model ==
    //==------------------------------------------==

    private val selfDeclaredModelJsonAdapter by lazy(Y.a)

    //==----------------------------------==
    //== Suspending self-declared call ==
    //==----------------------------------==

    private suspend fun makeSelfDeclaredCallSuspendable(
        declaredValue: String?,
        selfDeclaredUrlString: String?,
        limitAdTracking: Boolean)
    {
        //==------------------------------==
        //== Send Error if no URL exists ==
        //==------------------------------==

        if (baseURL.isBlank())
        {
            // Whitespace-only URLs count as blank too, and the error is logged before any start
            // entry.
            DataCollectorModule.analyticsLogError(
                SDKError.SDKErrorCode.MALFORMED_URL,
                "selfDeclared")
            return
        }

        //==-------------------------------------==
        //== If config not enabled just skip it ==
        //==-------------------------------------==

        if (!zcConfigSelfDeclared.a)
        {
            // Returns with nothing logged when the config flag is off.
            return
        }

        //==------------------------------------------------------------------==
        //== Options, body, and headers init and assignments to build request ==
        //==------------------------------------------------------------------==

        DataCollectorModule.analyticsLogStart("selfDeclared")
        var formattedUrl = baseURL

        // isNotEmpty protects last() from an empty string. Only a missing trailing slash is added,
        // so base and base/ both lead to base/selfDeclared.
        if (formattedUrl.isNotEmpty() && formattedUrl.last() != '/')
        {
            formattedUrl += "/"
        }

        // Arguments go in URL, flag, value order here, matching the parameter list of
        // constructHeadersAndBodyTask rather than this method's own.
        val (successfulMap,headers, body) = constructHeadersAndBodyTask(
            selfDeclaredUrlString,
            limitAdTracking,
            declaredValue)

        // A false first element is logged as BAD_DATA_AFTER_SERIALIZATION, and no request is sent.
        if (!successfulMap) {
            DataCollectorModule.analyticsLogError(
                SDKError.SDKErrorCode.BAD_DATA_AFTER_SERIALIZATION,
                "selfDeclared")
            return
        }

        //==----------------------------==
        //== Execute the suspendable call ==
        //==----------------------------==

        val response = HttpRequest(
            formattedUrl + "selfDeclared",
            Utils.HttpMethodEnum.POST,
            headers,
            body,
            60000)
            .executeSuspendingCall(coroutineDispatcher)

        //==---------------------------------------==
        //== If the call was good log good status ==
        //==---------------------------------------==

        if (response is f_2.b)
        {
            DataCollectorModule.analyticsLogFinish("selfDeclared")
        }
        else
        {
            // A failure value that is not an SDKError produces an error entry with a null code.
            val errorCode = (response.b as? SDKError)?.sdkErrorCode
            DataCollectorModule.analyticsLogError(errorCode, "selfDeclared")
        }
    }

    //==----------------------------------------------==
    //== Build the headers and body on the dispatcher ==
    //==----------------------------------------------==

    @Suppress("UNCHECKED_CAST")
    internal suspend fun constructHeadersAndBodyTask(
        selfDeclaredUrlString: String?,
        limitAdTracking: Boolean,
        declaredValue: String?): Triple<Boolean, Map<String, String>, ByteArray?>
    {
        // Runs the U block on coroutineDispatcher and returns its triple unchanged. U takes this
        // caller, the URL string, the declared value, the flag and a trailing null, in that order.
        val buildTask = withContext(
            coroutineDispatcher,
            U(
                this,
                selfDeclaredUrlString,
                declaredValue,
                limitAdTracking,
                null) as suspend CoroutineScope.() -> Triple<Boolean, Map<String, String>, ByteArray?>)

        return buildTask
    }

    //==-----------------------------------------------==
    //== Public entry point for the self-declared call ==
    //==-----------------------------------------------==

    @Suppress("unused")
    fun makeCall(selfDeclaredUrlString: String, declaredValue: String?, limitTracking: Boolean)
    {
        // Only forwards its arguments. The call runs later on coroutineDispatcher, so this returns
        // before any request is made.
        makeSelfDeclaredCall(selfDeclaredUrlString, declaredValue, limitTracking)
    }

    //==----------------------------------------------------------------==
    //== Makes the self-declared call async in a new coroutine         ==
    //==----------------------------------------------------------------==

    internal fun makeSelfDeclaredCall(selfDeclaredUrlString: String, declaredValue: String?, limitTracking: Boolean)
    {
        val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
        // Creates a fresh scope for each call. The empty exception handler consumes anything
        // thrown inside, so such a failure leaves no analytics record.
        CoroutineScope(SupervisorJob() + coroutineDispatcher + exceptionHandler).launch {
            makeSelfDeclaredCallSuspendable(
                declaredValue,
                selfDeclaredUrlString,
                limitTracking)
        }
    }
}
