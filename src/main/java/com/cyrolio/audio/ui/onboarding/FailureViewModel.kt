/*
 * Drives an onboarding failure screen. At creation it reads a failure type name and a retry count
 * from saved state, logs them, sends an analytics event and maps them to the icon, title,
 * subtitle, tracked screen and try-again flag that the UI collects. setFailure also prepares what
 * retry() does: it may queue a destination, set a coroutine that resubmits preferences, or leave
 * both empty. retry() publishes the queued destination on navigationEvent, and the UI clears it
 * with resetNavigation().
 */
package com.cyrolio.audio.ui.onboarding

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.theme.AppTheme
import com.cyrolio.audio.StringRes
import com.cyrolio.audio.ui.navigation.NavDestination2
import com.cyrolio.audio.ui.navigation.OnboardingGenresRoute
import com.cyrolio.audio.ui.navigation.OnboardingStationsRoute
import com.cyrolio.data.EventTracker
import com.cyrolio.data.PreferencesManager
import com.cyrolio.data.UserManager
import com.cyrolio.data.util.ErrorLogger
import com.cyrolio.domain.AnalyticsEvent
import com.cyrolio.domain.Event
import com.cyrolio.domain.EventDimension
import com.cyrolio.domain.RayoError
import com.cyrolio.domain.TrackedScreen
import com.cyrolio.domain.model.OnboardingFailureType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class FailureViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    internal val preferencesManager: PreferencesManager,
    internal val userManager: UserManager,
    private val director: EventTracker,
) :
    ViewModel() {

    private var retryCount: Int = 0

    /**
     * Only trackSkipEvent reads this, to pick the skipped question; it stays NONE until init calls
     * setFailure.
     */
    private val mutableFailureType = MutableStateFlow(OnboardingFailureType.NONE)

    private val mutableTrackedScreen = MutableStateFlow<TrackedScreen?>(null)
    val trackedScreen = mutableTrackedScreen.asStateFlow()

    val mutableIconRes = MutableStateFlow(AppTheme.icons.genericError)
    val iconRes = mutableIconRes.asStateFlow()

    val mutableTitleRes = MutableStateFlow(StringRes.error_something_went_wrong)
    val titleRes = mutableTitleRes.asStateFlow()

    val mutableSubtitleRes = MutableStateFlow(StringRes.error_try_one_more_time)
    val subtitleRes = mutableSubtitleRes.asStateFlow()

    val mutableTryAgainEnabled = MutableStateFlow(true)
    val tryAgainEnabled = mutableTryAgainEnabled.asStateFlow()

    /**
     * Only the SUBMIT_PREFERENCES branch of setFailure replaces this; otherwise it keeps its
     * earlier value, a no-op at first.
     */
    private var retryAction: () -> Unit = {}

    /**
     * Queued by setFailure and copied to navigationEvent only inside retry(), so showing the
     * failure alone never navigates.
     */
    private val pendingNavigation = MutableStateFlow<NavDestination2?>(null)

    private val mutableNavigationEvent = MutableStateFlow<NavDestination2?>(null)
    val navigationEvent = mutableNavigationEvent.asStateFlow()

    init {
        // checkNotNull throws if either navigation argument is missing, and valueOf throws if the
        // string is not an OnboardingFailureType name, so creation fails rather than falling back
        // to a default.
        val retries: Int = checkNotNull(savedStateHandle["retries"])
        val failureTypeString: String = checkNotNull(savedStateHandle["failureType"])
        val failureType = OnboardingFailureType.valueOf(failureTypeString)
        ErrorLogger.logError(
            "FailureViewModel",
            e = RayoError.InternalError.OnboardingError("$failureType | retries:$retries"),
        )

        director.sendEvent(
            AnalyticsEvent(
                Event.RETRY_LOADING_ONBOARDING_SELECTION, listOf(
                    EventDimension.RetryLoadOnBoarding(retries)
                )
            )
        )
        setFailure(failureType, retries)
    }

    /**
     * StateFlow keeps its last value, so without this a recollecting UI would navigate again;
     * after it, retry() publishes null until setFailure queues a destination again.
     */
    fun resetNavigation() {
        mutableNavigationEvent.value = null
        pendingNavigation.value = null
    }

    /**
     * The SUBMIT_PREFERENCES action only launches a coroutine, so the destination, null in that
     * case, is set before the submission finishes.
     */
    fun retry() {
        retryAction.invoke()
        mutableNavigationEvent.value = pendingNavigation.value
    }

    fun setFailure(failure: OnboardingFailureType, retries: Int) {
        mutableFailureType.value = failure
        retryCount = retries
        // ALLOWED_RETRY_COUNT is 1, so retries 0 uses the per-type layout below, while 1 or more
        // shows the give-up state with try-again off and returns, leaving pendingNavigation and
        // retryAction as they were.
        if (retries >= ALLOWED_RETRY_COUNT) {
            mutableTrackedScreen.value = TrackedScreen.ONBOARDING_FAILURE_SUBMIT_PREFERENCES_PAGE
            mutableIconRes.value = AppTheme.icons.genericError
            mutableTitleRes.value = StringRes.error_something_is_not_working
            mutableSubtitleRes.value = StringRes.error_choose_later
            mutableTryAgainEnabled.value = false
            return
        }
        // Example: LOADING_STATIONS with retries 0 shows the loading error content page and queues
        // OnboardingStationsRoute, which retry() then emits.
        when (failure) {
            OnboardingFailureType.LOADING_GENRES -> {
                mutableTrackedScreen.value = TrackedScreen.ONBOARDING_FAILURE_CONTENT_PAGE
                mutableIconRes.value = AppTheme.icons.loadingError
                mutableTitleRes.value = StringRes.error_loading
                mutableSubtitleRes.value = StringRes.error_something_went_wrong_check
                pendingNavigation.value = OnboardingGenresRoute
            }

            OnboardingFailureType.LOADING_STATIONS -> {
                mutableTrackedScreen.value = TrackedScreen.ONBOARDING_FAILURE_CONTENT_PAGE
                mutableIconRes.value = AppTheme.icons.loadingError
                mutableTitleRes.value = StringRes.error_loading
                mutableSubtitleRes.value = StringRes.error_something_went_wrong_check
                pendingNavigation.value = OnboardingStationsRoute
            }

            OnboardingFailureType.SUBMIT_PREFERENCES -> {
                mutableTrackedScreen.value = TrackedScreen.ONBOARDING_FAILURE_SUBMIT_PREFERENCES_PAGE
                mutableIconRes.value = AppTheme.icons.loadingError
                mutableTitleRes.value = StringRes.error_store
                mutableSubtitleRes.value = StringRes.error_something_went_wrong_check
                pendingNavigation.value = null
                // Retry stays on this screen here: preferences are resubmitted in viewModelScope.
                retryAction = {
                    viewModelScope.launch { submitOnboardingTags() }
                }
            }

            OnboardingFailureType.NO_INTERNET -> {
                mutableTrackedScreen.value = TrackedScreen.ONBOARDING_FAILURE_CRITICAL_INFO_PAGE
                mutableIconRes.value = AppTheme.icons.criticalError
                mutableTitleRes.value = StringRes.error_something_is_not_working
                mutableSubtitleRes.value = StringRes.error_try_one_more_time
                pendingNavigation.value = OnboardingGenresRoute
            }

            else -> {
                // Any other type, NONE included, gets the critical info page and no destination.
                mutableTrackedScreen.value = TrackedScreen.ONBOARDING_FAILURE_CRITICAL_INFO_PAGE
                mutableIconRes.value = AppTheme.icons.genericError
                mutableTitleRes.value = StringRes.error_something_is_not_working
                mutableSubtitleRes.value = StringRes.error_choose_later
                pendingNavigation.value = null
            }
        }
    }

    /**
     * The event is sent before onSkip runs, while the failure type is still current.
     */
    fun skip(onSkip: () -> Unit) {
        trackSkipEvent()
        onSkip()
    }

    fun trackSkipEvent() {
        // Only the two loading failures set a question; every other type sends the initial pair
        // with step 0.
        var (question, step) = "" to 0
        when (mutableFailureType.value) {
            OnboardingFailureType.LOADING_GENRES -> {
                question = "genres_preferences_question"
                step = 0
            }

            OnboardingFailureType.LOADING_STATIONS -> {
                question = "station_preferences_question"
                step = 1
            }

            else -> {}
        }
        director.sendEvent(
            AnalyticsEvent(
                Event.SKIPPED_ONBOARDING_QUESTION,
                listOf(
                    EventDimension.OnboardingQuestion(question),
                    EventDimension.OnboardingStep(step)
                )
            )
        )
    }

    companion object {
        private const val ALLOWED_RETRY_COUNT = 1
    }
}

/**
 * An extension so retryAction can use the internal managers; onboardingCompleted() runs only when
 * getOrNull() returns a non-null value.
 */
internal suspend fun FailureViewModel.submitOnboardingTags() {
    preferencesManager.reSubmitPreferences().getOrNull()?.let { userManager.onboardingCompleted() }
}
