/*
 * Keeps the user's station and tag preferences in step between the subscription API and local
 * storage. Remote state is read as two subscription types, "prefers" and "favourite".
 * getAllPreferences merges them into one entity per id and writes the result to storage.
 * getPreferencesWithNames builds on that list to look up display names through the station and tag
 * repositories. Changes flow the other way through submitPreferences, which posts or deletes both
 * subscription types for each entity and mirrors each successful primary call into storage.
 */
package com.cyrolio.data

import com.cyrolio.data.db.entity.PreferenceEntity
import com.cyrolio.data.network.appapi.AppApi
import com.cyrolio.data.network.appapi.dto.SubscriptionsRequestDTO
import com.cyrolio.data.network.appapi.dto.SubscriptionsResponseDTO
import com.cyrolio.data.storage.PreferencesStorage
import com.cyrolio.domain.CoroutineDispatchers
import com.cyrolio.domain.RayoError
import com.cyrolio.domain.Result
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import app.podcast2.StationRepository
import app.podcast2.TagRepository

class PreferencesManager(
    private val appApi: AppApi,
    private val preferencesStorage: PreferencesStorage,
    private val stationRepo: StationRepository,
    private val tagRepo: TagRepository,
    private val dispatchers: CoroutineDispatchers
) {
    /**
     * Passed through from storage unchanged; this class adds no caching of its own.
     */
    val preferences = preferencesStorage.preferences

    /**
     * Converts one subscription type into flat entities in two stages. First it unwraps the
     * response's data list, then it expands each subscription into one entity per metadata entry,
     * all sharing that subscription's id. A null data list or an exception in either stage becomes
     * a MappingError, and the response metadata is carried into the success. Example: one
     * subscription with id 7 covering station 3 and tag 9 yields two entities, both with
     * subscriptionId 7.
     */
    private suspend fun getSubscriptionByType(type: String): Result<List<PreferenceEntity>> {
        val response = appApi.getSubscriptions(type)
        val subscriptions: Result<List<SubscriptionsResponseDTO.Subscription>> = when (response) {
            is Result.Failure -> Result.failure(response.error)
            is Result.Success -> runCatching { response.value.data }.getOrNull()
                ?.let { Result.success(it, response.metadata) }
                ?: Result.failure(RayoError.NetworkError.MappingError("Failed to transform: ${response.value}"))
        }
        return when (subscriptions) {
            is Result.Failure -> Result.failure(subscriptions.error)
            is Result.Success -> runCatching {
                subscriptions.value.flatMap { subscription ->
                    subscription.entityMetadata.map {
                        PreferenceEntity(
                            id = it.entityId,
                            type = mapSubscriptionToHelixType(it.entityType),
                            subscriptionId = subscription.id
                        )
                    }
                }
            }.getOrNull()
                ?.let { Result.success(it, subscriptions.metadata) }
                ?: Result.failure(RayoError.NetworkError.MappingError("Failed to transform: ${subscriptions.value}"))
        }
    }

    // The subscription API knows stations and content tags; locally everything but a station is a tag.
    private fun mapHelixToSubscriptionType(type: String): String =
        if (type == "station") type else "content-tag"

    /**
     * Inverse of the mapping above: only "station" is kept, so "content-tag" or any other value
     * comes back as "tag".
     */
    private fun mapSubscriptionToHelixType(type: String): String =
        if (type == "station") type else "tag"

    suspend fun getAllPreferences(): Result<List<PreferenceEntity>> = withContext(dispatchers.io) {
        // Each async is awaited at once, so the prefers request finishes before the favourites
        // request starts.
        val preferencesResult = async { getSubscriptionByType("prefers") }.await()
        val favouritesResult = async { getSubscriptionByType("favourite") }.await()
        // Only the prefers call decides success. A failed favourites call still yields a merged
        // list, with orEmpty covering a missing favourites list.
        val result: Result<List<PreferenceEntity>> = if (preferencesResult is Result.Success) {
            val preferences = preferencesResult.getOrNull()
            val favourites = favouritesResult.getOrNull()
            val merged = (preferences.orEmpty() + favourites.orEmpty())
                .distinctBy { it.id }
                .mapNotNull { preference ->
                    val pref = preferences?.firstOrNull { it.id == preference.id }
                    val fav = favourites?.firstOrNull { it.id == preference.id }
                    when {
                        // Example: id 5 with prefers subscription 10 and favourite subscription 20
                        // becomes one entity with subscriptionId 10 and legacySubscriptionId 20.
                        pref != null -> pref.copy(legacySubscriptionId = fav?.subscriptionId)
                        // Only known as a favourite: its subscription counts as the legacy one.
                        fav != null -> fav.copy(subscriptionId = null, legacySubscriptionId = fav.subscriptionId)
                        else -> null
                    }
                }
            Result.success(merged)
        } else {
            // The error is taken from the prefers result first, then the favourites result, then a
            // generic error.
            Result.failure(
                preferencesResult.exceptionOrNull()
                    ?: favouritesResult.exceptionOrNull()
                    ?: UnknownError()
            )
        }
        // Storage is written only on success. Since mapSubscriptionToHelixType yields only "tag"
        // or "station", each merged entity lands in exactly one of the two lists.
        result.getOrNull()?.let { subscriptions ->
            preferencesStorage.setGenrePreferences(
                subscriptions.filter { it.type == "tag" }
            )
            preferencesStorage.setStationPreferences(
                subscriptions.filter { it.type == "station" }
            )
        }
        result
    }

    suspend fun getLocalPreferences(): List<PreferenceEntity> = preferencesStorage.getPreferences()

    fun getPreferenceFlow(id: Int) = preferencesStorage.getPreferenceFlow(id)

    /**
     * Returns tag names first and station names second. It runs a full getAllPreferences, so
     * stored preferences are rewritten on every call.
     */
    suspend fun getPreferencesWithNames(): Result<Pair<List<String>, List<String>>> {
        val preferencesResult = getAllPreferences()
        return when (preferencesResult) {
            is Result.Failure -> Result.failure(preferencesResult.error)
            is Result.Success -> runCatching {
                val subscriptions = preferencesResult.value
                    .map { preference ->
                        withContext(dispatchers.io) {
                            async {
                                if (preference.type == "tag") {
                                    // A lookup with no value yields null, and that preference is
                                    // left out of the names.
                                    tagRepo.getTagById(preference.id).getOrNull()?.let {
                                        it.name to preference.type
                                    }
                                } else {
                                    stationRepo.getStation(preference.id).getOrNull()?.let {
                                        it.name to preference.type
                                    }
                                }
                            }
                        }
                    }
                    .awaitAll()
                // Keyed by name, so a tag and a station sharing a name collapse into one entry
                // holding the later type.
                val names = subscriptions.filterNotNull().toMap()
                val stations = names.filterValues { it == "station" }.keys.toList()
                val tags = names.filterValues { it == "tag" }.keys.toList()
                Pair(tags, stations)
            }.getOrNull()
                ?.let { Result.success(it, preferencesResult.metadata) }
                ?: Result.failure(RayoError.NetworkError.MappingError("Failed to transform: ${preferencesResult.value}"))
        }
    }

    /**
     * Posts every stored preference again with nothing to remove. With empty storage this returns
     * the RequirementNotMet failure from submitPreferences.
     */
    suspend fun reSubmitPreferences(): Result<Int> {
        val prefs = preferencesStorage.getPreferences().toSet()
        return submitPreferences(prefs, setOf())
    }

    /**
     * All removals and additions run as concurrent coroutines on the io dispatcher. Each item
     * writes to storage as soon as its primary call succeeds, so storage can be partly updated
     * when another item fails. On full success the count equals remove.size plus add.size; for
     * example, two additions and one removal give 3.
     */
    suspend fun submitPreferences(add: Set<PreferenceEntity>, remove: Set<PreferenceEntity>): Result<Int> {
        if (add.isEmpty() && remove.isEmpty()) {
            return Result.failure(RayoError.InternalError.RequirementNotMet("No Preferences Selected"))
        }
        return withContext(dispatchers.io) {
            val removedResults = remove.map { preference ->
                async {
                    // The stored entry supplies the subscription ids. Without one, both deletions
                    // fall back to deleting by type and entity id.
                    val oldPreference = preferencesStorage.getPreference(preference.id)
                    val subscriptionId = oldPreference?.subscriptionId
                    val legacySubscriptionId = oldPreference?.legacySubscriptionId
                    // The favourite deletion's result is not kept. Only the prefers deletion
                    // decides the outcome and whether the stored entry is removed.
                    if (legacySubscriptionId == null) {
                        appApi.deleteSubscriptions("favourite", preference.id)
                    } else {
                        appApi.deleteSubscription(legacySubscriptionId)
                    }
                    val result = if (subscriptionId == null) {
                        appApi.deleteSubscriptions("prefers", preference.id)
                    } else {
                        appApi.deleteSubscription(subscriptionId)
                    }
                    if (result.getOrNull() != null) {
                        preferencesStorage.deletePreference(preference.id)
                    }
                    result
                }
            }
            val addedResults = add.map { preference ->
                async {
                    val body = SubscriptionsRequestDTO(
                        source = "rayo_app",
                        value = preference.id.toString(),
                        type = "prefers",
                        entityMetadata = listOf(
                            SubscriptionsRequestDTO.SubscriptionMetadata(
                                entityId = preference.id,
                                entityType = mapHelixToSubscriptionType(preference.type)
                            )
                        )
                    )
                    // The same subscription is also posted as a favourite (legacy) one.
                    val legacySubscriptionId = appApi.postSubscriptions(body.copy(type = "favourite"))
                        .getOrNull()
                        ?.data
                        ?.firstOrNull()
                        ?.id
                    // This prefers post is the result that counts. The favourite id above is
                    // stored as legacySubscriptionId whatever that post returned, and it is null
                    // when getOrNull gave nothing.
                    val result = appApi.postSubscriptions(body)
                    result.getOrNull()
                        ?.data
                        ?.firstOrNull()?.let { subscription ->
                            subscription.entityMetadata?.firstOrNull()?.let {
                                // The stored entity is built from the response's first
                                // subscription and its first metadata entry, not from the input
                                // preference.
                                val newPref = PreferenceEntity(
                                    it.entityId,
                                    mapSubscriptionToHelixType(it.entityType),
                                    subscription.id,
                                    legacySubscriptionId
                                )
                                preferencesStorage.upsertPreference(newPref)
                            }
                        }
                    result
                }
            }
            val responses = (removedResults + addedResults).awaitAll()
            // awaitAll keeps list order, so the first failure among the removals, then the
            // additions, supplies the error.
            if (responses.any { it is Result.Failure }) {
                val failure = responses.first { it is Result.Failure }
                Result.failure(failure.exceptionOrNull() ?: RayoError.NetworkError.UnknownError())
            } else {
                Result.success(responses.filter { it is Result.Success }.size)
            }
        }
    }
}
