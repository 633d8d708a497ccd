/*
 * Callback interface notified when the agent state or the BenefitCards server configuration
 * changes.
 */
package app.config;

import app.agent.AgentState;
import app.serverconfig.BenefitCards;

public interface AgentEventListener {
    void onAgentStateChanged(AgentState agentState);
    void onServerConfigurationChanged(BenefitCards msg);
}
