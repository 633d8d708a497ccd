/*
 * Dagger-style factory that yields AppInfo by pulling an AppBuildInfo from its provider on each
 * get() and passing it through BuildInfoModule, which returns it as is.
 */
package app.di

import com.cyrolio.audio.AppBuildInfo
import com.cyrolio.audio.AppInfo
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.Providers

class BuildInfoFactory(
    private val defaultBuildInfoProvider: Provider<AppBuildInfo>,
) : Factory<AppInfo> {

    override fun get(): AppInfo {
        return provideBuildInfo(defaultBuildInfoProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(defaultBuildInfoProvider: javax.inject.Provider<AppBuildInfo>): BuildInfoFactory {
            return BuildInfoFactory(Providers.asDaggerProvider(defaultBuildInfoProvider))
        }

        @JvmStatic
        fun create(defaultBuildInfoProvider: Provider<AppBuildInfo>): BuildInfoFactory {
            return BuildInfoFactory(defaultBuildInfoProvider)
        }

        @JvmStatic
        fun provideBuildInfo(defaultBuildInfo: AppBuildInfo): AppInfo {
            return BuildInfoModule.provideBuildInfo(defaultBuildInfo)
        }
    }
}
