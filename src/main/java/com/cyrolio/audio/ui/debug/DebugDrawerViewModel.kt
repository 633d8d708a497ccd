package com.cyrolio.audio.ui.debug

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyrolio.audio.playback.PlayerController
import com.cyrolio.audio.playback.sleeptimer.SleepTimer
import com.cyrolio.data.UserManager
import com.cyrolio.data.network.ApiEnvironment
import com.cyrolio.data.network.Production
import com.cyrolio.data.network.Staging
import com.cyrolio.data.network.pusher.PusherManager
import com.cyrolio.data.storage.EnvironmentStore
import com.cyrolio.data.storage.SecretKeyStorage
import com.cyrolio.data.storage.StorageManager
import com.cyrolio.data.storage.UserDataStorage
import com.cyrolio.domain.usecase.SignOutUseCase
import app.model.User
import com.cyrolio.domain.RayoError
import com.cyrolio.domain.player.Playable
import kotlin.time.DurationUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import com.jakewharton.processphoenix.ProcessPhoenix

/**
 * ViewModel for the debug drawer UI.
 *
 * Passes through player, sleep timer, Pusher and user state, and offers debug actions such as
 * switching the API environment, overriding local premium and arming crashes on next launch.
 */
class DebugDrawerViewModel(
    private val app: Application,
    playerController: PlayerController,
    private val environmentStorage: EnvironmentStore,
    private val signOutUseCase: SignOutUseCase,
    private val encryptedSecretsStorage: SecretKeyStorage,
    private val storageManager: StorageManager,
    private val userDataStorage: UserDataStorage,
    private val sleepTimer: SleepTimer,
    pusherManager: PusherManager,
    userManager: UserManager
) : ViewModel() {

    /**
     * The key read from [encryptedSecretsStorage] at construction; written back when the
     * DB crash flag is cleared.
     */
    private val key: String = encryptedSecretsStorage.getKey()

    internal val currentEnv: ApiEnvironment = environmentStorage.environment
    /** The full list of available environments, including the current one. */
    internal val envs: List<ApiEnvironment> = listOf(Staging, Production, currentEnv).distinct()

    /**
     * Null means not yet loaded, which is different from false.
     */
    private val _currentLocalPremium = MutableStateFlow<Boolean?>(null)

    /**
     * The local premium override as last read from [UserDataStorage]; `null` until loaded.
     */
    val currentLocalPremium: StateFlow<Boolean?>
        get() = _currentLocalPremium

    /**
     * Playing state, playback state, progress and playback error passed through
     * from [PlayerController].
     */
    val playing: Flow<Playable> = playerController.playingFlow
    val playbackState: Flow<PlayerController.PlaybackState> = playerController.playbackStateFlow
    val progress: Flow<Long> = playerController.progressFlow
    val playbackError: Flow<RayoError.PlaybackError?> = playerController.errorFlow

    /**
     * Loading is asynchronous, so currentLocalPremium stays null until the first read finishes.
     */
    init {
        getLocalPremium()
    }

    private fun getLocalPremium() {
        viewModelScope.launch {
            _currentLocalPremium.value = userDataStorage.getLocalPremium()
        }
    }

    fun resetLocalPremium() {
        viewModelScope.launch {
            userDataStorage.resetLocalPremium()
            // getLocalPremium launches its own coroutine after the reset call returns, so the
            // state shows the value stored after the reset.
            getLocalPremium()
        }
    }

    val playbackIsLoading: Flow<Boolean> = playerController.loadingFlow

    /**
     * The sleep timer state passed through from [SleepTimer].
     */
    val sleepTimerState: StateFlow<SleepTimer.SleepState> = sleepTimer.state

    /**
     * The duration unit used for the sleep timer input.
     */
    val sleepTimerDurationUnit: StateFlow<DurationUnit> = sleepTimer.durationUnit

    /**
     * Whether Pusher is connected.
     */
    val pusherIsConnected: Flow<Boolean> = pusherManager.isConnected()

    /**
     * The current user passed through from [UserManager].
     */
    val user: StateFlow<User?> = userManager.getUserFlow()

    /**
     * Sets whether the next launch should crash on opening the database.
     *
     * @param enabled `true` to store the `"CRASH"` key; `false` to restore the original key.
     */
    fun setDbCrashOnNextLaunch(enabled: Boolean) {
        // Enabling stores the "CRASH" key. Disabling writes back the key read at construction,
        // which replaces any key stored since then.
        encryptedSecretsStorage.setKey(if (enabled) "CRASH" else key)
    }

    /**
     * Passes the prefs crash flag on to [StorageManager].
     *
     * @param enabled `true` to request a crash; `false` to clear the request.
     */
    fun setPrefsCrashOnNextLaunch(enabled: Boolean) {
        storageManager.prefsCrashOnNextLaunch = enabled
    }

    /**
     * Stores a local premium override and reloads it into [currentLocalPremium].
     *
     * @param premium The premium status to apply.
     */
    fun setLocalPremium(premium: Boolean) {
        viewModelScope.launch {
            userDataStorage.setLocalPremium(premium)
            // This reloads from storage rather than setting `premium` directly, so the state
            // always shows what was actually stored.
            getLocalPremium()
        }
    }

    /**
     * Sets the duration unit used by the sleep timer.
     *
     * @param unit The time unit to use for the sleep timer duration input.
     */
    fun setSleepTimerDurationUnit(unit: DurationUnit) {
        sleepTimer.setDebugDurationUnit(unit)
    }

    /**
     * Switches the active API environment and restarts the app.
     *
     * Stores [selectedEnv], signs out the user via [SignOutUseCase] and then
     * restarts the app process.
     *
     * @param selectedEnv The environment to switch to.
     */
    internal fun switchEnvironment(selectedEnv: ApiEnvironment) {
        viewModelScope.launch {
            // The environment is stored first so the restarted process reads the new one.
            environmentStorage.environment = selectedEnv
            // Sign-out runs before the restart, so the relaunched app starts with no user from the
            // old environment.
            signOutUseCase()
            // This restarts the process, which also ends this coroutine. Nothing should be placed
            // after it.
            ProcessPhoenix.triggerRebirth(app.applicationContext)
        }
    }

    /**
     * Updates the stored user's postcode; a blank value clears it.
     *
     * @param postcode The postcode entered in the debug drawer.
     */
    fun updatePostcode(postcode: String) {
        viewModelScope.launch {
            // A blank or whitespace-only postcode is stored as null. If no user is stored, nothing
            // is written.
            userDataStorage.getUser()?.copy(postcode = postcode.ifBlank { null })?.let {
                userDataStorage.updateUser(it)
            }
        }
    }
}
