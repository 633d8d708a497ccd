/*
 * Single-method callback that is handed each app startup phase as an AppStartupPhase value.
 */
package app.startup;

import com.dynatrace.agent.lifecycle.model.AppStartupPhase;

public interface AppStartupListener {
	void onStartupPhase(AppStartupPhase phase);
}
