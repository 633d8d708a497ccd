/*
 * Keeps the signed-in user's profile and authentication status, and runs account operations
 * against two network services. A status StateFlow starts as Idle or Onboarded, depending on
 * whether a token is stored. It then changes through sign-out, the onboarding calls, setUserStatus
 * and each non-null user emitted from storage. Stored user entities are combined with a locally
 * stored premium flag, mapped to domain users and held in an eagerly started StateFlow; its value
 * backs the current-user lookups. Sign-in stores tokens and then refreshes the profile from the
 * network into storage, which feeds that flow; registration and profile updates chain into these
 * steps on success.
 */
package com.cyrolio.data

import com.cyrolio.data.network.appapi.AppApi
import com.cyrolio.data.network.appapi.dto.AuthRequestDTO
import com.cyrolio.data.network.shepherd.ShepherdApi
import com.cyrolio.data.network.shepherd.dto.RegisterUserRequestDTO
import com.cyrolio.data.network.shepherd.dto.ResetPasswordRequestDTO
import com.cyrolio.data.network.shepherd.dto.UpdatePasswordRequestDTO
import com.cyrolio.data.network.shepherd.dto.UpdateUserRequestDTO
import com.cyrolio.data.network.shepherd.dto.VerifyUserRequestDTO
import com.cyrolio.data.network.shepherd.dto.toGenderOtherString
import com.cyrolio.data.network.shepherd.dto.toGenderString
import com.cyrolio.data.network.shepherd.dto.toUserEntity
import com.cyrolio.data.repository.RegionProvider
import com.cyrolio.data.storage.TokenStorage
import com.cyrolio.data.storage.UserDataStorage
import com.cyrolio.domain.AccountManager
import com.cyrolio.domain.CoroutineDispatchers
import com.cyrolio.domain.InstantSerializer
import com.cyrolio.domain.RayoError
import com.cyrolio.domain.Result
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import listening.toDomainUser
import app.model.AuthState
import app.model.Gender
import app.model.Idle
import app.model.Onboarded
import app.model.OnboardingRequested
import app.model.User
import app.util2.WhitespaceNormalizer

class UserManager(
    private val appApi: AppApi,
    private val shepherdApi: ShepherdApi,
    private val userDataStorage: UserDataStorage,
    private val tokenStorage: TokenStorage,
    private val regionRepo: RegionProvider,
    private val dispatchers: CoroutineDispatchers
) : AccountManager {

    /**
     * The initial status is decided once, at construction, from whether a token exists; an
     * Onboarded start can later become OnboardingRequested when the stored user is emitted.
     */
    private val userStatusState =
        MutableStateFlow<AuthState>(if (tokenStorage.token == null) Idle else Onboarded)

    private val userStatus: StateFlow<AuthState> = userStatusState.asStateFlow()

    /**
     * Runs on its own IO scope with eager start, so the value fills without collectors; until the
     * first emission it stays null, so getCurrentUser can return null even when a user is stored.
     */
    private val userFlowState =
        userDataStorage.userData
            .map { userEntity ->
                userEntity?.let {
                    // The premium flag is re-read on every emission, so a change to the local
                    // premium flag shows only when user data emits again.
                    val userFromCachePremium = userDataStorage.getLocalPremium()
                    it.toDomainUser(userFromCachePremium)
                }
            }
            .onEach { domainUser ->
                if (domainUser != null) {
                    // Each non-null emission resets the status from hasCompletedOnboarding,
                    // overriding any earlier value set by setUserStatus or onboardingSkipped; a
                    // null user leaves the status unchanged.
                    updateOnboardingState(domainUser)
                }
            }
            .stateIn(
                scope = CoroutineScope(SupervisorJob() + dispatchers.io),
                started = SharingStarted.Eagerly,
                initialValue = null
            )

    /** Returns the latest user, or `null` when none is stored. */
    override fun getCurrentUser(): User? {
        // Reads the cached flow value without suspending, so it reflects storage only after the
        // flow has collected it.
        return userFlowState.value
    }
    /**
     * A property named currentUser would produce a JVM getter getCurrentUser() that clashes with
     * the method above, so the getter is given a different JVM name.
     */
    @get:JvmName("currentUserOrNull")
    val currentUser: User? get() = getCurrentUser()
    fun getUserFlow() = userFlowState

    /** Exposes the current authentication status flow (Idle, Onboarded, etc.). */
    fun getUserStatus(): StateFlow<AuthState> = userStatus

    private fun updateOnboardingState(user: User) {
        if (!user.hasCompletedOnboarding) {
            onboardingRequested()
        } else {
            userStatusState.value = Onboarded
        }
    }

    override suspend fun deleteUserRequest(): Result<Unit> {
        // Without a cached user, the delete request is never sent and an auth error is returned.
        val userId = getCurrentUser()?.id?.value
            ?: return Result.failure(RayoError.InternalError.AuthError("No valid userId"))
        return shepherdApi.deleteUser(userId)
    }

    /**
     * Checks whether the stored user has premium access: an active premium account,
     * or a cancelled one whose expiry date is still in the future.
     */
    suspend fun isPremiumEnabled(): Boolean = withContext(dispatchers.io) {
        // Reads storage directly instead of the cached flow, so the check works before the flow's
        // first emission.
        val userDto = userDataStorage.getUser() ?: return@withContext false
        val user = userDto.toDomainUser(userDataStorage.getLocalPremium())
        val zonedExpirationDateUser =
            runCatching {
                // The expiry string is parsed as a UTC local date-time; any parse failure becomes
                // null and counts as not expired-in-future.
                val expirationDate =
                    LocalDateTime.parse(user.premiumExpiresAt, InstantSerializer.formatter)
                expirationDate.toInstant(ZoneOffset.UTC)
            }.getOrNull()
        // Equivalent to hasPremiumAccount || (hasCancelledAccount && expiry != null && expiry is
        // after now); e.g. not premium, cancelled, expiry tomorrow gives true, while an
        // unparseable expiry gives false.
        !(!user.hasPremiumAccount && (!user.hasCancelledAccount || zonedExpirationDateUser == null || !zonedExpirationDateUser.isAfter(
            Instant.now()
        )))
    }

    /** Clears the user status back to Idle after the user signs out. */
    override fun onSignOut() {
        // Only the status is reset here; tokens and stored user data are not touched by this
        // method.
        userStatusState.value = Idle
    }

    /**
     * Marks onboarding as completed by updating the user profile and authentication status.
     */
    suspend fun onboardingCompleted() {
        // The update's result is ignored, so the status becomes Onboarded even when the server
        // update fails.
        updateUserInfo(onboarded = true)
        userStatusState.value = Onboarded
    }

    /**
     * Marks onboarding as requested.
     */
    fun onboardingRequested() {
        userStatusState.value = OnboardingRequested
    }

    /**
     * Marks onboarding as skipped.
     */
    fun onboardingSkipped() {
        // Unlike onboardingCompleted, nothing is sent to the server, so a later stored-user
        // emission with onboarding incomplete sets OnboardingRequested again.
        userStatusState.value = Onboarded
    }

    /**
     * Refreshes user data from the network and updates local storage.
     */
    suspend fun refreshUserData(): Result<Unit> {
        // Falls back to the token subject so a refresh can run right after sign-in, before any
        // user is cached.
        val userId = getCurrentUser()?.id?.value ?: tokenStorage.token?.subject
            ?: return Result.failure(RayoError.InternalError.AuthError("No valid token subject"))

        return withContext(dispatchers.io) {
            val result = shepherdApi.getUser(userId)
            // Only a successful fetch is written to storage, which in turn emits through
            // userFlowState and updates the status; a failure is returned without touching
            // storage.
            result.getOrNull()?.let {
                val userEntity = it.toUserEntity()
                userDataStorage.updateUser(userEntity)
            }
            result.ignoreValue()
        }
    }

    /**
     * Registers a new user with the provided information and signs in on success.
     */
    suspend fun registerUser(
        email: String,
        password: String,
        firstName: String,
        day: Int,
        month: Int,
        year: Int,
        gender: Gender,
    ): Result<Unit> {
        regionRepo.getCurrentRegion()
        // The date of birth is built without zero padding, e.g. day 5, month 3, year 1990 gives
        // "5-3-1990".
        val updateUserRequestDTO = RegisterUserRequestDTO(
            email = email,
            password = password,
            firstName = WhitespaceNormalizer.getValidName(firstName),
            surname = "",
            dob = "$day-$month-$year",
            gender = gender.toGenderString(),
            genderOther = gender.toGenderOtherString(),
        )

        val result = shepherdApi.registerUser(updateUserRequestDTO, "UK_HELIX")
        // The automatic sign-in's result is discarded; the returned result reflects only the
        // registration call.
        if (result.getOrNull() != null) {
            signIn(email, password)
        }
        return result.ignoreValue()
    }

    /**
     * Sends a password reset request to the provided email address.
     */
    suspend fun sendForgotPasswordEmail(email: String): Result<Unit> {
        regionRepo.getCurrentRegion()
        val updateUserRequestDTO = ResetPasswordRequestDTO(
            email = email,
            brand = "UK_HELIX",
        )
        return shepherdApi.resetPassword(updateUserRequestDTO)
    }

    /**
     * Sets the user status.
     *
     * @param userStatus The new user status to set.
     */
    fun setUserStatus(userStatus: AuthState) {
        userStatusState.value = userStatus
    }

    /**
     * Signs in a user with the provided email and password.
     */
    suspend fun signIn(email: String, password: String): Result<Unit> {
        regionRepo.getCurrentRegion()
        val authRequestDTO = AuthRequestDTO(
            region = "GB",
            username = email,
            password = password
        )
        // Tokens are stored before refreshUserData, which may need the token subject when no user
        // is cached; the refresh result is not propagated.
        val result = appApi.auth(authRequestDTO)
        result.getOrNull()?.let { response ->
            tokenStorage.setToken(response.refreshToken, response.accessToken)
            refreshUserData()
        }
        return result.ignoreValue()
    }

    /**
     * Updates the user's password.
     *
     * @return A [Result] of [Unit].
     */
    suspend fun updatePassword(oldPassword: String, newPassword: String): Result<Unit> {
        val updatePasswordRequest =
            UpdatePasswordRequestDTO(oldPassword = oldPassword, newPassword = newPassword)
        // The request DTO is built first, but no call is made when no user is cached.
        val userId = getCurrentUser()?.id?.value
            ?: return Result.failure(RayoError.InternalError.AuthError("No valid userId"))

        return shepherdApi.updatePassword(userId, updatePasswordRequest)
    }

    /**
     * Updates the user's information and refreshes the user data on success.
     */
    suspend fun updateUserInfo(
        firstName: String? = null,
        dob: String? = null,
        gender: String? = null,
        genderOther: String? = null,
        onboarded: Boolean? = null,
        postcode: String? = null,
    ): Result<Unit> {
        // Null arguments stay null in the request; onboarded is sent as 1 for true and 0 for
        // false.
        val updateUserRequestDTO = UpdateUserRequestDTO(
            firstName = firstName?.let { WhitespaceNormalizer.getValidName(it) },
            dob = dob,
            gender = gender,
            genderOther = genderOther,
            onboarded = if (onboarded == null) null else if (onboarded) 1 else 0,
            postcode = postcode,
        )
        val userId = getCurrentUser()?.id?.value
            ?: return Result.failure(RayoError.InternalError.AuthError("No valid userId found"))

        // The update result is returned as is; the follow-up refresh runs only on success and its
        // outcome does not affect the returned result.
        return shepherdApi.updateUser(userId, updateUserRequestDTO).also { response ->
            if (response.getOrNull() != null) {
                refreshUserData()
            }
        }
    }

    /**
     * Verifies the provided email; response code 612 maps to `true`, 619 to `false`,
     * any other code to a mapping error.
     */
    suspend fun verifyUser(email: String): Result<Boolean> {
        val result = shepherdApi.verifyUser(VerifyUserRequestDTO(email = email))
        return when (result) {
            is Result.Failure -> Result.failure(result.error)
            is Result.Success -> {
                // Only codes 612 and 619 produce a value; e.g. code 612 yields success(true) with
                // the original metadata, while code 200 yields a mapping error.
                val verified = runCatching {
                    when (result.data.code) {
                        612 -> true
                        619 -> false
                        else -> null
                    }
                }.getOrNull()
                if (verified != null) {
                    Result.success(verified, result.metadata)
                } else {
                    Result.failure(RayoError.NetworkError.MappingError("Failed to transform: ${result.data}"))
                }
            }
        }
    }

}
