/*
 * Implements the user repository by combining two network APIs with local user storage. Sign-in
 * and token refresh go through AppApi, while profile, registration, password and verification
 * calls go through ShepherdApi. A successful sign-in or refresh stores the token and then fetches
 * the user, whose entity is written to storage; the user flow reads that storage and drives the
 * onboarding status. One MutableStateFlow holds the login status, changed by the onboarding
 * methods, setUserStatus and resetStatus. Calls that need a token send an empty string when none
 * is stored.
 */
package com.cyrolio.data.repository

import com.cyrolio.data.network.appapi.AppApi
import com.cyrolio.data.network.appapi.dto.AuthRefreshRequestDTO
import com.cyrolio.data.network.appapi.dto.AuthRequestDTO
import com.cyrolio.data.network.shepherd.ShepherdApi
import com.cyrolio.data.network.shepherd.dto.RegisterUserRequestDTO
import com.cyrolio.data.network.shepherd.dto.ResetPasswordRequestDTO
import com.cyrolio.data.network.shepherd.dto.UpdatePasswordRequestDTO
import com.cyrolio.data.network.shepherd.dto.UpdateUserRequestDTO
import com.cyrolio.data.network.shepherd.dto.VerifyUserRequestDTO
import com.cyrolio.data.network.shepherd.dto.toDomainUser
import com.cyrolio.data.network.shepherd.dto.toGenderOtherString
import com.cyrolio.data.network.shepherd.dto.toGenderString
import com.cyrolio.data.network.shepherd.dto.toUserEntity
import com.cyrolio.data.storage.UserDataStorage
import com.cyrolio.domain.DateFormats
import com.cyrolio.domain.DispatcherProvider
import com.cyrolio.domain.RayoError
import com.cyrolio.domain.Result
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import app.model.Gender
import model.Token
import app.model.User
import model.UserStatus
import repository.UserRepository
import validation.NameValidator
import mapper.toDomainUser as toDomainUserFromEntity

internal class UserRepoImpl(
    private val appApi: AppApi,
    private val shepherdApi: ShepherdApi,
    private val userDataStorage: UserDataStorage,
    private val regionRepo: RegionRepo,
    private val dispatchers: DispatcherProvider,
) : UserRepository {

    /**
     * Starts as LoggedIn whenever a token is already stored, so a saved token skips the logged-out
     * state. OnboardingRequired is only reached later, through updateOnboardingState or
     * onboardingRequested.
     */
    private val _userStatus =
        MutableStateFlow(
            if (userDataStorage.getToken() == null) UserStatus.LoggedOut else UserStatus.LoggedIn
        )

    override val userStatus: StateFlow<UserStatus> = _userStatus.asStateFlow()

    /**
     * Each stored entity is mapped with the local premium flag, while a null entity triggers a
     * fetch from the server and emits nothing for that value. onEach runs before
     * distinctUntilChanged, so the onboarding status is re-evaluated even when the same user
     * repeats.
     */
    override val user: Flow<User> = userDataStorage.userEntities
        .mapNotNull { userEntity ->
            userEntity?.toDomainUserFromEntity(userDataStorage.getLocalPremium()) ?: run {
                refreshUserData()
                null
            }
        }
        .onEach { updateOnboardingState(it) }
        .distinctUntilChanged()

    /**
     * Read from storage on every access, so it reflects setToken as soon as onSignedIn has run.
     */
    override val token: Token?
        get() = userDataStorage.getToken()

    /**
     * Order matters: the token must be stored before refreshUserData, which reads it to authorise
     * the fetch. The fetch result is ignored, so sign-in still returns its token even if fetching
     * the user fails.
     */
    private suspend fun onSignedIn(token: Token) {
        userDataStorage.setToken(token)
        refreshUserData()
    }

    override suspend fun deleteUser(): Result<Unit> =
        shepherdApi.deleteUser(token?.accessToken.orEmpty())

    /**
     * Serves the cached user when present and only goes to the network when storage is empty, in
     * which case the result is that of refreshUserData.
     */
    override suspend fun getOrUpdateUser(): Result<User> {
        val userEntity = userDataStorage.getUser()
        return if (userEntity != null) {
            Result.success(userEntity.toDomainUserFromEntity(userDataStorage.getLocalPremium()))
        } else {
            refreshUserData()
        }
    }

    override suspend fun isPremiumEnabled(): Boolean = withContext(dispatchers.io) {
        val user: User? = userDataStorage.getUser()
            ?.toDomainUserFromEntity(userDataStorage.getLocalPremium())
        // An expiry string that fails to parse with DateFormats.dateTime becomes null instead of
        // throwing, and a parsed date is read as UTC.
        val premiumDate = user?.expiryDate?.runCatching {
            LocalDateTime.parse(this, DateFormats.dateTime).toInstant(ZoneOffset.UTC)
        }?.getOrNull()
        val premiumDateStillValid = premiumDate != null && premiumDate.isAfter(Instant.now())

        // Premium if the flag is set, or if the user has an expiry that lies after now; a missing
        // user gives false.
        return@withContext user?.isPremium == true || (user?.hasExpiry == true && premiumDateStillValid)
    }

    override suspend fun onboardingCompleted() {
        // The status becomes LoggedIn whatever the update result is.
        updateUserInfo(onboardingComplete = true)
        _userStatus.value = UserStatus.LoggedIn
    }

    override suspend fun onboardingRequested() {
        _userStatus.value = UserStatus.OnboardingRequired
    }

    override suspend fun onboardingSkipped() {
        _userStatus.value = UserStatus.LoggedIn
    }

    override suspend fun refreshToken(): Result<Token> {
        regionRepo.getCurrentRegion()
        // The response pair is turned into a stored Token, and only on success does onSignedIn
        // save it and refetch the user; a failure is returned with nothing stored.
        return appApi.authRefresh(
            AuthRefreshRequestDTO(
                grantType = "GB",
                refreshToken = token?.refreshToken.orEmpty()
            )
        ).map {
            userDataStorage.createToken(
                accessToken = it.accessToken,
                refreshToken = it.refreshToken
            )
        }.also { tokenRes ->
            tokenRes.getOrNull()?.let {
                onSignedIn(it)
            }
        }
    }

    /**
     * Writes the fetched entity to storage before mapping, so storage holds the latest user; a
     * failed fetch leaves storage untouched and returns the failure.
     */
    override suspend fun refreshUserData(): Result<User> = withContext(dispatchers.io) {
        shepherdApi.getUser(token?.accessToken.orEmpty()).also { userRes ->
            userRes.getOrNull()?.let {
                userDataStorage.updateUser(it.toUserEntity())
            }
        }.map {
            it.toDomainUser()
        }
    }

    override suspend fun registerUser(
        email: String,
        password: String,
        name: String,
        age: Int,
        dobMonth: Int,
        dobYear: Int,
        gender: Gender,
    ): Result<Token> {
        regionRepo.getCurrentRegion()
        val registerResult = shepherdApi.registerUser(
            registerUserRequestDTO = RegisterUserRequestDTO(
                email = email,
                password = password,
                handle = NameValidator.getValidName(name),
                postcode = "",
                dob = "$age-$dobMonth-$dobYear",
                gender = gender.toGenderString(),
                genderOther = gender.toGenderOtherString(),
            ),
            region = "UK_HELIX",
        )

        // A successful registration signs in at once with the same credentials, so the caller
        // receives a token. A failure that carries no exception is reported as UnknownError.
        return when (registerResult) {
            is Result.Success -> signIn(
                email = email,
                password = password,
            )

            else -> Result.failure(
                registerResult.exceptionOrNull() ?: RayoError.NetworkError.UnknownError()
            )
        }
    }

    override suspend fun resetStatus() {
        _userStatus.value = UserStatus.LoggedOut
    }

    /**
     * Sends no access token, unlike the profile calls, so it can be used while logged out.
     */
    override suspend fun sendForgotPasswordEmail(email: String): Result<Unit> {
        regionRepo.getCurrentRegion()
        return shepherdApi.resetPassword(
            ResetPasswordRequestDTO(
                email = email,
                region = "UK_HELIX",
            )
        )
    }

    override fun setUserStatus(userStatus: UserStatus) {
        _userStatus.value = userStatus
    }

    /**
     * Same flow as refreshToken, but authenticating with credentials instead of the refresh token.
     */
    override suspend fun signIn(email: String, password: String): Result<Token> {
        regionRepo.getCurrentRegion()
        return appApi.auth(
            AuthRequestDTO(
                grantType = "GB",
                username = email,
                password = password,
            )
        ).map {
            userDataStorage.createToken(
                accessToken = it.accessToken,
                refreshToken = it.refreshToken
            )
        }
            .also { updateRes ->
                updateRes.getOrNull()?.let {
                    onSignedIn(it)
                }
            }
    }

    override suspend fun updateOnboardingState(user: User) {
        // A user whose onboarding is incomplete moves the status to OnboardingRequired; any other
        // user moves it to LoggedIn, overriding a value set through setUserStatus.
        if (!user.onboardingComplete) onboardingRequested()
        else _userStatus.value = UserStatus.LoggedIn
    }

    override suspend fun updatePassword(oldPassword: String, newPassword: String): Result<Unit> =
        shepherdApi.updatePassword(
            accessToken = token?.accessToken.orEmpty(),
            updatePasswordRequestDTO = UpdatePasswordRequestDTO(
                password = oldPassword,
                newPassword = newPassword,
            ),
        )

    override suspend fun updateUserInfo(
        name: String?,
        dob: String?,
        gender: String?,
        postcode: String?,
        onboardingComplete: Boolean?,
        region: String?,
    ): Result<User> {
        // Null arguments are passed on as null fields. A name goes through NameValidator first,
        // and onboardingComplete becomes 1 or 0, or stays null.
        val updateResult = shepherdApi.updateUser(
            accessToken = token?.accessToken.orEmpty(),
            updateUserRequestDTO = UpdateUserRequestDTO(
                handle = name?.let { NameValidator.getValidName(it) },
                dob = dob,
                gender = gender,
                postcode = postcode,
                onboardingComplete = onboardingComplete?.let { if (it) 1 else 0 },
                region = region,
            )
        )

        // On success the user is fetched again so that storage picks up the change, and that
        // fetch's result is returned instead of the update's.
        return when (updateResult) {
            is Result.Success -> refreshUserData()

            else -> Result.failure(
                updateResult.exceptionOrNull() ?: RayoError.NetworkError.UnknownError()
            )
        }
    }

    override suspend fun verifyUser(code: String): Result<Boolean> {
        return shepherdApi.verifyUser(
            VerifyUserRequestDTO(code)
        ).map {
            // Only these two status codes map to a Boolean; any other code throws, which map turns
            // into a MappingError.
            when (it.status) {
                612 -> true
                619 -> false
                else -> throw IllegalStateException("Unknown status ${it.status}")
            }
        }
    }
}
