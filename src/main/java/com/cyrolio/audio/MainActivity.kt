/*
 * Hosts the app's Compose UI and drives a consent library's GDPR message and privacy-manager
 * screens. onCreate holds the splash screen while the view model asks for it, sets up the shared
 * cast context, orientation and content, then starts three coroutines: recreate on restart events,
 * reload the consent message whenever the user id changes, and open the privacy manager on
 * request. The library's client callbacks send UI-ready and UI-finished into showPrivacyManager
 * and hidePrivacyManager, which share privacyManagerView and backCallback. While that view is
 * shown, Back dismisses it instead of reaching other handlers.
 */
package com.cyrolio.audio

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.annotation.VisibleForTesting
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.theme.RayoTheme
import com.crowdin.platform.Crowdin
import com.google.android.gms.cast.framework.CastContext
import com.google.common.util.concurrent.MoreExecutors
import com.lorrefen.cmplibrary.SpClient
import com.lorrefen.cmplibrary.SpConsentLib
import com.lorrefen.cmplibrary.creation.config
import com.lorrefen.cmplibrary.creation.delegate.spConsentLibLazy
import com.lorrefen.cmplibrary.exception.CampaignType
import com.lorrefen.cmplibrary.model.ConsentAction
import com.lorrefen.cmplibrary.model.MessageLanguage
import com.lorrefen.cmplibrary.model.exposed.SPConsents
import com.lorrefen.cmplibrary.model.exposed.SpConfig
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.json.JSONObject

class MainActivity : PlaybackStates() {

    private val viewModel by viewModels<MainViewModel>()
    /**
     * Built lazily on first use inside onCreate, by which time config below has already been
     * initialised with the activity.
     */
    private val sourcePointConsentLib by spConsentLibLazy {
        activity = this@MainActivity
        spClient = object : SpClient {
            override fun onMessageReady(message: JSONObject) {}

            override fun onUIReady(view: View) {
                showPrivacyManager(view)
            }

            // Returns the action unchanged, so the library proceeds with whatever the user chose.
            override fun onAction(view: View, consentAction: ConsentAction): ConsentAction = consentAction

            override fun onNoIntentActivitiesFound(url: String) {}

            override fun onUIFinished(view: View) {
                hidePrivacyManager(view)
            }

            override fun onConsentReady(consent: SPConsents) {}

            override fun onError(error: Throwable) {}

            override fun onSpFinished(sPConsents: SPConsents) {}
        }
        spConfig = config
    }
    private var privacyManagerView: View? = null
    private val config: SpConfig =
        config {
            // The build field is a string; a non-numeric value makes toInt throw while the
            // activity is being constructed.
            accountId = BuildConfig.PRIVACY_MANAGER_ACCOUNT_ID.toInt()
            propertyName = BuildConfig.PRIVACY_MANAGER_PROPERTY_NAME
            messLanguage = MessageLanguage.ENGLISH
            messageTimeout = 5_000
            +CampaignType.GDPR
        }

    /**
     * Starts disabled and is enabled only while a privacy-manager view is attached, so Back
     * otherwise goes to other handlers.
     */
    private val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            privacyManagerView?.let { hidePrivacyManager(view = it) }
        }
    }

    override fun attachBaseContext(newBase: Context) {
        val context = Crowdin.wrapContext(newBase)
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate; the keep condition is re-checked until it returns false.
        installSplashScreen().apply {
            setKeepOnScreenCondition {
                viewModel.showSplashScreen
            }
            setOnExitAnimationListener { splashScreen ->
                splashScreen.remove()
            }
        }
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        CastContext.getSharedInstance(
            this@MainActivity,
            MoreExecutors.directExecutor(),
        ).result

        lifecycleScope.launch {
            // recreate destroys this instance, so onDestroy disposes the consent library before
            // the new one starts.
            viewModel.restartAppEvent.collectLatest {
                restartApp()
            }
        }

        // A resource-qualified boolean: where it is true the screen is locked to portrait,
        // elsewhere the system decides.
        requestedOrientation = if (resources.getBoolean(R.bool.portrait_only)) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }

        setContent {
            RayoTheme(false) {
                MainActivityContent(viewModel = viewModel, playbackStates = this)
            }
        }

        viewModel.incrementAppLaunchCount()
        lifecycleScope.launch {
            // Mapping to the id with distinctUntilChanged makes loadMessage run once per distinct
            // id, null included, not on every user emission; CREATED keeps it collecting while the
            // activity is in the background.
            viewModel.user.map { user ->
                user?.id?.value
            }.distinctUntilChanged()
                .flowWithLifecycle(lifecycle, minActiveState = Lifecycle.State.CREATED).collectLatest { userId ->
                    sourcePointConsentLib.loadMessage(authId = userId)
                }
        }

        lifecycleScope.launch {
            // Collected only while the activity is at least STARTED.
            viewModel.openPrivacyManager.flowWithLifecycle(lifecycle).collect {
                sourcePointConsentLib.loadPrivacyManager(BuildConfig.PRIVACY_MANAGER_ID, CampaignType.GDPR)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        sourcePointConsentLib.dispose()
    }

    override fun onResume() {
        super.onResume()
        // Logged-out users get the message on every resume; logged-in users get it through the
        // user-id flow.
        if (viewModel.isNotLoggedIn) {
            sourcePointConsentLib.loadMessage()
        }
    }

    private fun restartApp() {
        recreate()
    }

    private fun showPrivacyManager(view: View) {
        sourcePointConsentLib.showView(view)
        privacyManagerView = view
        backCallback.isEnabled = true
        // Removing before adding keeps it registered once and makes it the most recently added
        // callback, so it is asked first.
        backCallback.remove()
        onBackPressedDispatcher.addCallback(backCallback)
    }

    private fun hidePrivacyManager(view: View) {
        sourcePointConsentLib.removeView(view)
        privacyManagerView = null
        // The callback stays registered but disabled until the view is shown again.
        backCallback.isEnabled = false
    }

    @VisibleForTesting
    fun hidePrivacyManagerForTesting() {
        privacyManagerView?.let { hidePrivacyManager(it) }
        sourcePointConsentLib.dispose()
    }
}
