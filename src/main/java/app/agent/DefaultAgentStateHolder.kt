/*
 * Holds a mutable agent state that starts as AgentState.Initial(false).
 */
package app.agent

import app.agentstate.AgentState

class DefaultAgentStateHolder : AgentStateHolder {
  override var agentState: AgentState = AgentState.Initial(false)
}
