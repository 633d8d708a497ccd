/*
 * Dagger factory for FeatureFlagRepository: each get call asks the wrapped provider for a
 * RemoteConfigFeatureFlagRepo, passes it to FeatureFlagModule.provideFeatureFlagRepo and returns
 * it.
 */
package app.di2

import app.podcast2.FeatureFlagRepository
import com.cyrolio.data.repository.RemoteConfigFeatureFlagRepo
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.Providers

class FeatureFlagRepoFactory(
    @JvmField val implProvider: Provider<RemoteConfigFeatureFlagRepo>
) : Factory<FeatureFlagRepository> {
    override fun `get`(): FeatureFlagRepository {
        val impl = implProvider.`get`()
        // The result is discarded; since the module method returns its argument, impl is that same
        // object.
        provideFeatureFlagRepo(impl)
        return impl
    }

    companion object {
        /**
         * Adapts a javax.inject provider into a Dagger provider.
         */
        @JvmStatic
        fun create(
            impl: javax.inject.Provider<RemoteConfigFeatureFlagRepo>
        ): FeatureFlagRepoFactory = FeatureFlagRepoFactory(Providers.asDaggerProvider(impl))

        @JvmStatic
        fun create(
            impl: Provider<RemoteConfigFeatureFlagRepo>
        ): FeatureFlagRepoFactory = FeatureFlagRepoFactory(impl)

        @JvmStatic
        fun provideFeatureFlagRepo(impl: RemoteConfigFeatureFlagRepo): FeatureFlagRepository =
                FeatureFlagModule.provideFeatureFlagRepo(impl)
    }
}
