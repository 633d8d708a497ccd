/*
 * Reacts to the app moving between background and foreground, but only while the global alive flag
 * is set. Going to the background hands off to AgentCore.handleBackground. Coming back to the
 * foreground first deletes old events from the event store, if there is one, using the current
 * global time and the crash-caching setting, then marks the foreground session as not in the
 * background.
 */
package app.action;

import app.lifecycle.AppStateListener;

import app.action.dao.EventDao2;

public class AppLifecycleListener implements AppStateListener {
    public AppLifecycleListener() {
    }

    @Override // app.lifecycle.AppStateListener
    public final void onBackground() {
        String tag = AgentInfo.TAG;
        if (GlobalConfig.isAlive.get()) {
            AgentCore.handleBackground();
        }
    }

    @Override // app.lifecycle.AppStateListener
    public final void onForeground() {
        String tag = AgentInfo.TAG;
        if (GlobalConfig.isAlive.get()) {
            EventDao2 eventDao2 = AgentCore.dao;
            // The store may not exist yet, and then the cleanup is skipped but the session is
            // still marked as in the foreground.
            if (eventDao2 != null) {
                eventDao2.deleteOldEvents(TimeProvider.GLOBAL_TIME_LINE_PROVIDER.now(), StringResourceTextContent.instance.config.isCachingCrashes());
            }
            AgentCore.foregroundSession.setBackground(false);
        }
    }

    public AppLifecycleListener(int ignored) {
    }
}
