/*
 * Plugs placeholder segments into user actions for lifecycle tracking. It takes the source's
 * placeholder segment, adds it as a child of the user action and registers it with the agent core.
 * It finds user actions under a name rewritten by the customizer.
 */
package app.useraction;

import app.action.AgentCore;
import app.event.EventRecord;
import app.lifecycle.ActionAggregator;
import app.lifecycle.LifecycleDelegate;
import app.lifecycletracking.LifecycleSource;

public class PlaceholderActionAggregator implements ActionAggregator {

    public final NameCustomizer customizer;

    public PlaceholderActionAggregator(NameCustomizer customizer) {
        this.customizer = customizer;
    }

    @Override
    public final void aggregateAction(LifecycleSource lifecycleSource, final UserAction userAction, LifecycleDelegate lifecycleDelegate) {
        PlaceholderSegment placeholderSegment = lifecycleSource.getPlaceholderSegment();
        // The delegates must be set before the segment is attached, because closing the segment
        // calls its lifecycleDelegate with the stored source.
        placeholderSegment.setLifecycleDelegates(lifecycleSource, lifecycleDelegate);
        userAction.addChildEvent(placeholderSegment);
        AgentCore.instance.addActionEvent(placeholderSegment);
    }

    @Override
    public final AutoUserAction determineUserAction(final String lifecycleSourceName, final EventRecord record) {
        // The raw source name goes through the customizer before the lookup; with
        // ShortClassNameCustomizer, "com.app.MainActivity" becomes "Loading " joined with
        // "MainActivity".
        return new AutoUserAction(QueryScope.determineAutoUserAction(customizer.customize(lifecycleSourceName), record));
    }
}
