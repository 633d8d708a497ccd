/*
 * Exposes the UserManager instance itself as the AccountManager, unwrapped.
 */
package app.di

import com.cyrolio.data.UserManager
import com.cyrolio.domain.AccountManager

@Suppress("unused")
object UserInteractorModule {
    fun provideUserInteractor(userManager: UserManager): AccountManager = userManager
}
