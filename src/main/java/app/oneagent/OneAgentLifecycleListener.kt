/*
 * Passes app start and agent shutdown events on to AppStartupTracker, logging each one through
 * DevLogger under its own tag first.
 */
package app.oneagent

import app.lifecycle.LifecycleListener
import app.startup.AppStartupTracker
import sdk.version.DevLogger

class OneAgentLifecycleListener(
    private val oneAgentLifecycleManager: AppStartupTracker
) : LifecycleListener {

    override fun onAppStart() {
        DevLogger.devLog("dtxLifecycle", "onAppStart")
        oneAgentLifecycleManager.onAppStart()
    }

    override fun onAgentShutdown() {
        DevLogger.devLog("dtxStartStop", "stop OneAgent, unregister lifecycle callbacks")
        oneAgentLifecycleManager.onAgentShutdown()
    }
}
