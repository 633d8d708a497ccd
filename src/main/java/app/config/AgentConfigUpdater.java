/*
 * Interface for applying a server id or a BenefitCards message to an agent's configuration.
 */
package app.config;

import app.serverconfig.BenefitCards;

public interface AgentConfigUpdater {
    void updateServerId(int serverId);
    void updateConfigurationInOneAgent(BenefitCards msg);
}
