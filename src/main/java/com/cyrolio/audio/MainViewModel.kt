/*
 * ViewModel for the main screen. On creation it connects a MediaBrowser to AudioPlaybackService,
 * initialises Pririmex again on every auth status the user manager emits, and listens for the
 * remote platform-outage flag, emitting a restart event when it changes. Consent results are
 * compared with the consent manager's stored map and forwarded only when something differs.
 */
package com.cyrolio.audio

import android.app.Application
import android.content.ComponentName
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.session.MediaBrowser
import androidx.media3.session.SessionToken
import app.core.ConsentMapper
import app.core.hasBatteryOptimizationTurnedOff
import kotlinx.coroutines.guava.await
import app.model.AuthState
import app.model.Idle
import app.podcast2.FeatureFlagRepository
import com.cyrolio.audio.playback.AudioPlaybackService
import com.cyrolio.audio.playback.PlayerController
import com.cyrolio.data.ConsentManager
import com.cyrolio.data.Decorator
import com.cyrolio.data.EventTracker
import com.cyrolio.data.UserManager
import com.cyrolio.data.storage.AppStorage
import com.cyrolio.data.storage.StorageManager
import com.cyrolio.data.util.logError
import com.cyrolio.domain.repository.FeatureFlagRepo.FeatureFlag
import com.pririmex.digital.Pririmex
import com.lorrefen.cmplibrary.model.exposed.SPConsents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainViewModel(
    private val application: Application,
    private val consentManager: ConsentManager,
    private val director: EventTracker,
    private val decorator: Decorator,
    private val playerController: PlayerController,
    private val userManager: UserManager,
    private val appStorage: AppStorage,
    storageManager: StorageManager,
    privacyManager: PrivacyManagerState,
    featureFlagRepo: FeatureFlagRepository,
) : ViewModel() {

    val showSplashScreen = false

    val isResetNeeded = storageManager.isResetNeeded()

    private val loginState: AuthState = userManager.getUserStatus().value

    /**
     * Reassigned from the remote-config callback below, so it must be read again after
     * restartAppEvent fires rather than cached.
     */
    var platformOutage = featureFlagRepo.getPlatformOutage()

    /**
     * No replay or buffer: emit suspends until current collectors take the event, and an event
     * emitted with no collector is dropped.
     */
    private val mutableRestartAppEvent = MutableSharedFlow<Unit>()
    val restartAppEvent = mutableRestartAppEvent.asSharedFlow()
    /**
     * Cold flow: setUser runs only while something collects user, and null users are skipped.
     */
    val user = userManager.getUserFlow().onEach { user ->
        user?.let { consentManager.setUser(it) }
    }

    /**
     * Only true values pass, so collectors see requests to open the privacy manager and never
     * requests to close it.
     */
    val openPrivacyManager = privacyManager.showPrivacyManager.filter {
        it
    }

    /**
     * Reads the status on each access, unlike loginState, which is captured once at construction.
     */
    val isNotLoggedIn: Boolean
        get() = userManager.getUserStatus().value == Idle

    init {
        val context = application.applicationContext
        consentManager.updateToken()
        viewModelScope.launch {
            val sessionToken = SessionToken(
                context,
                ComponentName(context, AudioPlaybackService::class.java),
            )
            // Suspends until the browser connects, so playerController receives a browser only
            // after the connection exists.
            val controllerFuture =
                MediaBrowser.Builder(context, sessionToken).buildAsync().await()
            playerController.setMediaBrowser(controllerFuture)
        }
        viewModelScope.launch {
            // Runs for every auth state the flow delivers, so Pririmex is initialised again and
            // its launch count incremented on each change.
            userManager.getUserStatus().collect {
                withContext(Dispatchers.Main) {
                    initPririmex(context)
                }
            }
        }
        viewModelScope.launch {
            featureFlagRepo.listenToBooleanRemoteConfigLiveUpdates(FeatureFlag.PLATFORM_OUTAGE) {
                platformOutage = it
                // emit suspends, so it runs in its own coroutine launched from the callback.
                viewModelScope.launch {
                    mutableRestartAppEvent.emit(Unit)
                }
            }
        }
    }

    fun incrementAppLaunchCount() {
        viewModelScope.launch {
            val context = application.applicationContext
            // Launches are not counted while battery optimization is turned off
            if (context.hasBatteryOptimizationTurnedOff()) {
                return@launch
            }
            appStorage.setLaunchCount(appStorage.getTimesLaunched().toInt())
        }
    }

    fun handleConsents(
        sPConsents: SPConsents
    ) {
        viewModelScope.launch {
            val consentMap = ConsentMapper.INSTANCE.toConsentMap(sPConsents)
            // A key missing from the stored consents compares as null and counts as changed.
            // Example: stored {a=true, b=false}, new {a=true, b=true, c=false} gives {b=true,
            // c=false}.
            val changedConsent = consentMap.filter { (key, value) ->
                consentManager.consents[key] != value
            }

            if (changedConsent.isEmpty().not()) {
                val context = application.applicationContext
                consentManager.onConsentChange(changedConsent)
                // The consent manager receives only the changed entries, while the event tracker
                // receives the full map.
                director.onConsentChange(context, consentMap)
                // Safe calls pass null when the consents carry no GDPR data.
                decorator.setEuConsent(sPConsents.gdpr?.consent?.euconsent)
            }
        }
    }

    private fun initPririmex(context: Context) {
        Pririmex.instance().initializeProject("YOUR_PRIRIMEX_BRAND_ID", "YOUR_PRIRIMEX_PROJECT_ID", context)
        try {
            // getNumber can return null before the first write, so the first count stored is 0.0 +
            // 1 = 1.0. Only the count is guarded; an exception from initializeProject is not
            // caught here.
            val countPririmex = Pririmex.instance().properties.getNumber("PririmexAppLaunchCount")
            Pririmex.instance().properties.setNumber("PririmexAppLaunchCount", (countPririmex ?: 0.0) + 1)
        } catch (exception: Throwable) {
            logError("Pririmex", "Pririmex count failed", exception, false)
        }
    }
}
