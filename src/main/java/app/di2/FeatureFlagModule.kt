/*
 * Binds RemoteConfigFeatureFlagRepo as the singleton FeatureFlagRepository by returning the
 * injected implementation itself.
 */
package app.di2

import app.podcast2.FeatureFlagRepository
import com.cyrolio.data.repository.RemoteConfigFeatureFlagRepo
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object FeatureFlagModule {
  @Provides
  @Singleton
  fun provideFeatureFlagRepo(impl: RemoteConfigFeatureFlagRepo): FeatureFlagRepository = impl
}
