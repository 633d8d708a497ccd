package com.cyrolio.domain.usecase

import app.model.CollectionItem
import app.model.Station
import app.model.Station2
import app.model.User
import app.podcast2.CollectionRepository
import app.podcast2.EmailPreferencesRepository
import app.podcast2.StationRepository
import com.cyrolio.domain.AccountManager
import com.cyrolio.domain.CoroutineDispatchers
import com.cyrolio.domain.RayoError
import com.cyrolio.domain.Result
import com.cyrolio.domain.SignOutCoordinator
import com.cyrolio.domain.SignOutHandler
import com.cyrolio.domain.model.EmailMarketingPreference
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class UseCasesTest {
    /** An implementation whose every member throws; tests override the members a case calls. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    private fun station(id: Int, name: String) =
        Station(id, name, null, null, null, null, null, null, emptyList(), emptyList(), false, false, false, false)

    @Test
    fun stationsWithAppsPutTopStationsFirstInTheirOrderThenTheAllowedRestByName() = runBlocking {
        val collections = object : CollectionRepository by unused() {
            override suspend fun getCollectionItems(tagId: Int): Result<List<CollectionItem>> =
                Result.success(listOf(Station2(tagId, 500, "station"), Station2(tagId, 501, "station")))
        }
        val stations = object : StationRepository by unused() {
            override suspend fun getStations(includeRestricted: Boolean): Result<List<Station>> = Result.success(
                listOf(station(36, "Planet Rock"), station(502, "Not listed"), station(501, "Beta"),
                    station(1, "Absolute Radio"), station(500, "alpha"))
            )
        }
        val emitted = GetStationsWithAppsUseCase(collections, stations)().toList()
        assertEquals(listOf(listOf(1, 36, 500, 501)), emitted.map { list -> list.map { it.id } })
    }

    private val calls = mutableListOf<String>()
    private var storageResult: Result<Unit> = Result.success(Unit)
    private var sessionResult: Result<Unit> = Result.success(Unit)
    private var deleteResult: Result<Unit> = Result.success(Unit)
    private val updated = mutableListOf<List<EmailMarketingPreference>>()

    private val account = object : AccountManager {
        override suspend fun deleteUserRequest(): Result<Unit> = deleteResult.also { calls += "delete" }
        override fun getCurrentUser(): User? = null
        override fun onSignOut() { calls += "user" }
    }
    private val signOut = SignOutUseCase(
        object : SignOutHandler { override suspend fun onSignOutRequested() = storageResult.also { calls += "storage" } },
        object : SignOutCoordinator { override suspend fun onSignOutRequested() = sessionResult.also { calls += "session" } },
        account,
        CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
    )

    @Test
    fun signOutClearsStorageThenSessionThenUserAndStopsOrSkipsOnFailures() = runBlocking {
        assertEquals(Result.success(Unit), signOut())
        assertEquals(listOf("storage", "session", "user"), calls)

        calls.clear()
        storageResult = Result.failure(RayoError.InternalError.AuthError("disk"))
        assertEquals(storageResult, signOut())
        assertEquals(listOf("storage"), calls)

        calls.clear()
        storageResult = Result.success(Unit)
        sessionResult = Result.failure(RayoError.NetworkError.ServerError("down"))
        assertEquals(Result.success(Unit), signOut())
        assertEquals(listOf("storage", "session"), calls)
    }

    @Test
    fun deletingTheUserTurnsEveryEmailPreferenceOffAndSignsOutOnlyOnSuccess() = runBlocking {
        val preferences = object : EmailPreferencesRepository by unused() {
            override suspend fun updatePreferences(preferences: List<EmailMarketingPreference>): Result<Unit> {
                updated += preferences
                return Result.success(Unit)
            }
        }
        val deleteUser = DeleteUserUseCase(account, signOut, preferences)

        deleteResult = Result.failure(RayoError.NetworkError.ForbiddenError())
        assertEquals(deleteResult, deleteUser())
        assertEquals(listOf("delete"), calls)
        assertEquals(0, updated.size)

        calls.clear()
        deleteResult = Result.success(Unit)
        assertEquals(Result.success(Unit), deleteUser())
        assertEquals(listOf("delete", "storage", "session", "user"), calls)
        assertEquals(listOf(EmailMarketingPreference.Type.entries.map { EmailMarketingPreference(it, false) }), updated)
    }
}
