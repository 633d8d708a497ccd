package telemetry;

import agentlifecycle.LifecycleManagerBridge;
import app.config.AgentConfigUpdater;
import viewcontext.ViewContextStorage;

/**
 * Entry point to the RUM module. init and shutdown drive its lifecycle, and the provide methods
 * hand out its shared collaborators.
 */
public interface TelemetryModule {

    // region Public Operations

    /**
     * Provides RUM module shared communication
     */
    AgentConfigUpdater provideCommunicationManagerBridge();

    /**
     * Provides RUM module shared lifecycle manager
     */
    LifecycleManagerBridge provideOneAgentLifecycleManagerBridge();

    /**
     * Provides RUM module startup
     */
    com.dynatrace.agent.c_2 provideOneAgentStartup();

    /**
     * Provides RUM module's possibility to dispatch events.
     */
    com.dynatrace.agent.e_2 provideRumEventDispatcher();

    /**
     * Provides RUM module's view context storage
     */
    ViewContextStorage provideViewContextStorage();

    /**
     * Triggers RUM initialization
     */
    void init();

    /**
     * Triggers RUM shutdown
     */
    void shutdown();

    // endregion
}
