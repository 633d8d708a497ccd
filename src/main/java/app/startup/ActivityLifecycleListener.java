/*
 * Contract for objects that take activity start, pause and stop callbacks keyed by an int hash
 * code and report a current visibility status.
 */
package app.startup;

import com.dynatrace.agent.lifecycle.model.VisibilityStatus;

public interface ActivityLifecycleListener {
	VisibilityStatus getVisibilityStatus();

	void onActivityStarted(int activityHashCode);

	void onActivityPaused(int activityHashCode);

	void onActivityStopped(int activityHashCode, boolean isChangingConfiguration);
}
