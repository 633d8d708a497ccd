/*
 * Returns build info unchanged as AppInfo and builds a user agent.
 */
package app.di

import android.content.Context
import com.cyrolio.audio.AppBuildInfo
import com.cyrolio.audio.AppInfo
import com.cyrolio.audio.StringRes

object BuildInfoModule {
    fun provideBuildInfo(defaultBuildInfo: AppBuildInfo): AppInfo = defaultBuildInfo

    /**
     * For example, an app name of Radio yields Radio/Android/2.4.1.
     */
    fun provideUserAgent(context: Context) =
        "${context.resources.getString(StringRes.app_name)}/Android/2.4.1"
}
