/*
 * The operations that lifecycle and placeholder code use on a user action: adding child events,
 * managing timers, reading ids and the session, and reporting values.
 */
package app.useraction;

import app.action.ActionBase;

public interface UserAction {

    void addChildEvent(final ActionBase action);

    int getServerId();

    void startTimer();

    void startTimer(int id);

    void startTimerIfNeeded();

    long getTagId();

    com.dynatrace.android.agent.data.a_2 getSession();

    boolean isFinalized();

    void reportValue(String key, String value);

}
