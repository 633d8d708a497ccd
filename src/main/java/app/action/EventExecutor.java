/*
 * Runs one agent event passed in by the caller.
 */
package app.action;

public interface EventExecutor {
    void execute(com.dynatrace.agent.AgentEvent event);
}
