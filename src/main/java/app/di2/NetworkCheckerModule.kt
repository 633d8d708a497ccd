/*
 * Exposes ConnectivityNetworkChecker as the singleton NetworkStatusProvider; the provider method
 * returns the injected checker unchanged.
 */
package app.di2

import com.cyrolio.data.network.ConnectivityNetworkChecker
import com.cyrolio.domain.NetworkStatusProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object NetworkCheckerModule {
    @Provides
    @Singleton
    fun provideNetworkChecker(networkStatusManager: ConnectivityNetworkChecker): NetworkStatusProvider = networkStatusManager
}
