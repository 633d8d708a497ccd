/*
 * Produces NetworkStatusProvider for Dagger by fetching a ConnectivityNetworkChecker from the
 * wrapped provider, running it through NetworkCheckerModule.provideNetworkChecker and returning
 * the checker itself. Two create overloads accept either a javax.inject or a Dagger provider.
 */
package app.di2

import com.cyrolio.data.network.ConnectivityNetworkChecker
import com.cyrolio.domain.NetworkStatusProvider
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.Providers

class NetworkCheckerFactory(
    @JvmField val networkStatusManagerProvider: Provider<ConnectivityNetworkChecker>
) : Factory<NetworkStatusProvider> {
    override fun `get`(): NetworkStatusProvider {
        val networkStatusManager = networkStatusManagerProvider.`get`()
        // The return value is ignored: the module method hands back its argument, so
        // networkStatusManager is what it would return.
        provideNetworkChecker(networkStatusManager)
        return networkStatusManager
    }

    companion object {
        @JvmStatic
        fun create(
            networkStatusManager: javax.inject.Provider<ConnectivityNetworkChecker>
        ): NetworkCheckerFactory = NetworkCheckerFactory(Providers.asDaggerProvider(networkStatusManager))

        @JvmStatic
        fun create(
            networkStatusManager: Provider<ConnectivityNetworkChecker>
        ): NetworkCheckerFactory = NetworkCheckerFactory(networkStatusManager)

        @JvmStatic
        fun provideNetworkChecker(networkStatusManager: ConnectivityNetworkChecker):
                NetworkStatusProvider = NetworkCheckerModule.provideNetworkChecker(networkStatusManager)
    }
}
