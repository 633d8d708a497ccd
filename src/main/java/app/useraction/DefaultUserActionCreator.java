/*
 * The default UserActionCreator, which builds an AutoUserAction from the lifecycle source name and
 * event record passed to QueryScope.
 */
package app.useraction;

import app.event.EventRecord;

public class DefaultUserActionCreator implements UserActionCreator {

    public DefaultUserActionCreator() {
    }

    /**
     * Takes an int argument but does nothing with it, just like the no-argument constructor.
     */
    public DefaultUserActionCreator(int i) {
    }

    @Override
    public final UserAction createUserAction(final String lifecycleSourceName, final EventRecord record) {
        return new AutoUserAction(QueryScope.createNewAutoUserAction(lifecycleSourceName, record));
    }
}
