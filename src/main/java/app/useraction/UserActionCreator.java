/*
 * Factory that builds a user action from a lifecycle source name and its event record.
 */
package app.useraction;

import app.event.EventRecord;

public interface UserActionCreator {

    UserAction createUserAction(final String lifecycleSourceName, final EventRecord record);
}
