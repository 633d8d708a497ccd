/*
 * Posts a profile request to the data collector endpoint in a fire-and-forget coroutine. makeCall
 * starts a new coroutine scope on coroutineDispatcher, which runs makeProfileCallSuspendable. That
 * method checks the base URL and the config flag, logs the start and reads the advertising
 * settings. It then builds headers and body through constructHeadersAndBodyTask and posts them to
 * baseURL plus "profile". Results go to DataCollectorModule analytics as a start, a finish, or an
 * error with a code.
 */
package app.datacollector

import app.ads.HttpRequest
import com.ad.core.AdvertisementSettings
import com.ad.core.utils.phone.f_2
import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.datacollector.payload.L
import com.obleno.datacollector.payload.P
import com.obleno.datacollector.config.ConfigProfile
import datacollector.core.DataCollectorModule
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

//==----------------------------------------------------==
//==----------------------------------------------------==
//== Sends the profile to the data collector endpoint   ==
//==----------------------------------------------------==
//==----------------------------------------------------==

@Suppress("KDOC_WITHOUT_PARAM_TAG", "KDOC_EXTRA_PARAM", "KDOC_WITHOUT_RETURN_TAG", "KDOC_NO_EMPTY_LINE_BEFORE_TAG")
class ProfileCaller
{
    companion object

    //==------------------==
    //== Variable Decl. ==
    //==------------------==

    val baseURL: String
    val zcConfigProfile: ConfigProfile
    // Used both to launch the call and to build the request body, and defaults to
    // Dispatchers.Default.
    val coroutineDispatcher: CoroutineDispatcher

    //==------------------==
    //== Constructor ==
    //==------------------==

    constructor (baseURL: String, zcConfigProfile: ConfigProfile, coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default)
    {
        this.baseURL = baseURL
        this.zcConfigProfile = zcConfigProfile
        this.coroutineDispatcher = coroutineDispatcher
    }

    //==------------------==
    //== Attributes ==
    //==------------------==

    private val profileModelJsonAdapter by lazy(P.a)

    //==------------------==
    //== Profile Call ==
    //==------------------==

    private suspend fun makeProfileCallSuspendable()
    {
        //==------------------------------==
        //== Send Error if no URL exists ==
        //==------------------------------==

        if (baseURL.isBlank())
        {
            // A blank base URL, including one made only of spaces, is logged as MALFORMED_URL
            // before any start is logged.
            DataCollectorModule.analyticsLogError(
                SDKError.SDKErrorCode.MALFORMED_URL,
                "profile")
            return
        }

        //==-------------------------------------==
        //== If config not enabled just skip it ==
        //==-------------------------------------==

        if (!zcConfigProfile.a)
        {
            // A disabled config returns with nothing logged at all, not even a start.
            return
        }

        //==------------------------------------------------------------------==
        //== Options, body, and headers init and assignments to build request ==
        //==------------------------------------------------------------------==

        DataCollectorModule.analyticsLogStart("profile")
        var formattedUrl = baseURL

        // isNotEmpty guards last(), which throws on an empty string. The check leaves exactly one
        // slash before the path: base becomes base/ and then base/profile, while base/ stays as it
        // is.
        if (formattedUrl.isNotEmpty() && formattedUrl.last() != '/')
        {
            formattedUrl += "/"
        }

        val user = AdvertisementSettings.getAdvertisingSettingsSuspendable()
        // user.a and user.b are passed as the uuid and limitTracking parameters.
        val (successfulMap,headers, body) = constructHeadersAndBodyTask(
            user.a,
            user.b)

        if (!successfulMap) {
            DataCollectorModule.analyticsLogError(
                SDKError.SDKErrorCode.BAD_DATA_AFTER_SERIALIZATION,
                "profile")
            return
        }

        //==----------------------------==
        //== Execute the suspendable call ==
        //==----------------------------==

        val response = HttpRequest(
            formattedUrl + "profile",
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
            DataCollectorModule.analyticsLogFinish("profile")
        }
        else
        {
            // When response.b is not an SDKError, the error is logged with a null code.
            val errorCode = (response.b as? SDKError)?.sdkErrorCode
            DataCollectorModule.analyticsLogError(errorCode, "profile")
        }
    }

    //==----------------------------------------------==
    //== Build the headers and body on the dispatcher ==
    //==----------------------------------------------==

    @Suppress("UNCHECKED_CAST")
    internal suspend fun constructHeadersAndBodyTask(uuid: String?, limitTracking: Boolean): Triple<Boolean, Map<String, String>, ByteArray?>
    {
        // withContext runs the L block on coroutineDispatcher and returns the triple it produces:
        // success flag, headers and body. The unchecked cast lets that block be passed as the
        // lambda.
        val buildTask = withContext(
            coroutineDispatcher,
            L(uuid, limitTracking, this, null) as suspend CoroutineScope.() -> Triple<Boolean, Map<String, String>, ByteArray?>)

        return buildTask
    }

    //==----------------------------------------==
    //== Public entry point for the profile call ==
    //==----------------------------------------==

    fun makeCall()
    {
        makeProfileCall()
    }

    //==---------------------------------------------------------==
    //== Makes a call to send profile async in a new coroutine  ==
    //==---------------------------------------------------------==

    internal fun makeProfileCall()
    {
        val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
        // Each call makes its own scope. With SupervisorJob and the empty handler, an exception
        // thrown inside the call is consumed silently and leaves no analytics entry.
        CoroutineScope(SupervisorJob() + coroutineDispatcher + exceptionHandler).launch {
            makeProfileCallSuspendable()
        }
    }
}
