/*
 * Dagger-style factory producing an AccountManager: every get() fetches a UserManager from the
 * wrapped provider and passes it to UserInteractorModule, which returns the same instance.
 */
package app.di

import com.cyrolio.data.UserManager
import com.cyrolio.domain.AccountManager
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.Providers

class UserInteractorFactory(
    private val userManagerProvider: Provider<UserManager>,
) : Factory<AccountManager> {

    override fun get(): AccountManager {
        return provideUserInteractor(userManagerProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(userManagerProvider: javax.inject.Provider<UserManager>): UserInteractorFactory {
            // javax.inject providers are adapted with Providers.asDaggerProvider; the next
            // overload accepts a Dagger Provider unchanged.
            return UserInteractorFactory(Providers.asDaggerProvider(userManagerProvider))
        }

        @JvmStatic
        fun create(userManagerProvider: Provider<UserManager>): UserInteractorFactory {
            return UserInteractorFactory(userManagerProvider)
        }

        @JvmStatic
        fun provideUserInteractor(userManager: UserManager): AccountManager {
            return UserInteractorModule.provideUserInteractor(userManager)
        }
    }
}
