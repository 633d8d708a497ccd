/*
 * Deletes the account through AccountManager and, only when getOrNull() gives a value, opts the
 * user out of email marketing and signs them out; the original result is returned in both
 * branches.
 */
package com.cyrolio.domain.usecase

import app.podcast2.EmailPreferencesRepository
import com.cyrolio.domain.AccountManager
import com.cyrolio.domain.Result
import com.cyrolio.domain.model.EmailMarketingPreference

class DeleteUserUseCase(
    private val userInteractor: AccountManager,
    private val signOutUseCase: SignOutUseCase,
    private val marketingPreferencesRepo: EmailPreferencesRepository,
) {
    suspend operator fun invoke(): Result<Unit> {
        val result = userInteractor.deleteUserRequest()
        return if (result.getOrNull() != null) {
            // Disable email marketing
            marketingPreferencesRepo.updatePreferences(
                EmailMarketingPreference.Type.entries.map {
                    EmailMarketingPreference(
                        it,
                        isSelected = false,
                    )
                },
            )

            // Logout
            signOutUseCase()

            result
        } else {
            result
        }
    }
}
