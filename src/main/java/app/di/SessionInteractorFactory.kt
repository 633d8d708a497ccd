/*
 * Dagger-style factory producing a SignOutCoordinator: every get() fetches a SessionClearer from
 * the wrapped provider and hands it to SessionInteractorModule, which returns that same object, so
 * how long the result lives follows the scope of the SessionClearer provider.
 */
package app.di

import com.cyrolio.audio.SessionClearer
import com.cyrolio.domain.SignOutCoordinator
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.Providers

class SessionInteractorFactory(
    private val sessionClearerProvider: Provider<SessionClearer>,
) : Factory<SignOutCoordinator> {

    override fun get(): SignOutCoordinator {
        return provideSessionInteractor(sessionClearerProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(sessionClearerProvider: javax.inject.Provider<SessionClearer>): SessionInteractorFactory {
            return SessionInteractorFactory(Providers.asDaggerProvider(sessionClearerProvider))
        }

        @JvmStatic
        fun create(sessionClearerProvider: Provider<SessionClearer>): SessionInteractorFactory {
            return SessionInteractorFactory(sessionClearerProvider)
        }

        @JvmStatic
        fun provideSessionInteractor(sessionClearer: SessionClearer): SignOutCoordinator {
            return SessionInteractorModule.provideSessionInteractor(sessionClearer)
        }
    }
}
