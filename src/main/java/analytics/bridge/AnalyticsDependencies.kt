/*
 * Holds the analytics collaborators built from the plugin config and the Android context, each as
 * a Lazy. An initializer runs only when its value is first read. The scheduler and mapper
 * initializers are given this container as well.
 */
package analytics.bridge

import android.content.Context
import com.obleno.mercury.setup.c_2
import com.obleno.mercury.setup.d_2
import com.obleno.mercury.setup.e_2
import com.obleno.mercury.setup.f_2
import com.obleno.mercury.setup.g_2
import com.obleno.mercury.setup.h_2
import com.obleno.mercury.setup.i_2
import com.obleno.mercury.setup.j_2
import com.obleno.mercury.plugin.config.ConfigMercuryAnalyticsPlugin

class AnalyticsDependencies(config: ConfigMercuryAnalyticsPlugin, context: Context) {
    val eventScheduler = lazy(g_2(config, this))
    val mapper = lazy(i_2(context, this))
    val sessionFactory = lazy(c_2.a)
    val clock = lazy(h_2.a)
    val deviceInfo = lazy(f_2(context))
    val networkInfo = lazy(j_2(context))
    val eventQueue = lazy(d_2(context))
    val logSender = lazy(e_2.a)
}
