/*
 * Exposes the SessionClearer instance itself as the SignOutCoordinator, with no wrapping.
 */
package app.di

import com.cyrolio.audio.SessionClearer
import com.cyrolio.domain.SignOutCoordinator

@Suppress("unused")
object SessionInteractorModule {
    fun provideSessionInteractor(sessionClearer: SessionClearer): SignOutCoordinator = sessionClearer
}
