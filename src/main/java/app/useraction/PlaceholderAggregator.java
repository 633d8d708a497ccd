/*
 * Hooks app-start actions into their parent user action and the agent core, and finds user actions
 * by customized name.
 */
package app.useraction;

import app.action.AgentCore;
import app.appstart.PlaceholderListener;
import app.event.EventRecord;

public class PlaceholderAggregator implements PlaceholderListener {

    public final NameCustomizer customizer;

    public PlaceholderAggregator(NameCustomizer customizer) {
        this.customizer = customizer;
    }

    @Override
    public final void aggregatePlaceholder(AppStartUserAction appStartAction) {
        // Adds the action as a child of its parent user action before registering it globally with
        // AgentCore.instance.
        appStartAction.getParentUserAction().addChildEvent(appStartAction);
        AgentCore.instance.addActionEvent(appStartAction);
    }

    @Override
    public final AutoUserAction determineUserAction(final String name, final EventRecord record) {
        return new AutoUserAction(QueryScope.determineAutoUserAction(customizer.customize(name), record));
    }
}
