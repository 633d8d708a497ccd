/*
 * Receives configuration updates and passes them on. A state update is applied to AgentCore first,
 * then saved to the dynamic config and server configuration data sources. A V3 update checks the
 * legacy listener's type, then is applied to AgentCore only.
 */
package app.oneagent

import app.action.AgentCore
import app.agent.AgentStateHolder
import app.config.AgentEventListener
import app.configuration.ConfigurationObserver
import app.configuration.OneAgentState
import app.configuration.v3.OneAgentConfigurationV3
import app.heartbeat.HeartbeatDispatcher
import com.dynatrace.agent.storage.preference.d_2
import com.dynatrace.agent.storage.preference.f_2

class OneAgentConfigurationListener(
    private val legacyServerConfigurationListener: AgentEventListener,
    private val serverConfigurationDataSource: d_2,
    private val dynamicConfigDataSource: AgentStateHolder,
) : ConfigurationObserver {

    override suspend fun onConfigurationUpdate(
        oneAgentState: OneAgentState,
        serverConfiguration: f_2
    ) {
        AgentCore.applyAgentStateFromOneAgent(oneAgentState)

        dynamicConfigDataSource.setAgentState(oneAgentState)
        serverConfigurationDataSource.setServerConfiguration(serverConfiguration)
    }

    /**
     * If the listener is another type, the cast throws ClassCastException before AgentCore is
     * touched.
     */
    override suspend fun onConfigurationV3Update(oneAgentConfigurationV3: OneAgentConfigurationV3) {
        // The legacy listener is expected to be the heartbeat dispatcher; fails otherwise
        legacyServerConfigurationListener as HeartbeatDispatcher<*>

        AgentCore.applyConfigurationFromOneAgent(oneAgentConfigurationV3)
    }
}
