/*
 * Pairs an identifier built from an action's name and hash code with a timestamp that can be
 * changed later.
 */
package app.action;

public final class ActionId {
    public final String id;
    public long timestamp;

    public ActionId(ActionBase actionBase, long timestamp) {
        // A name of "load" with a hash code of 42 gives the id "load42".
        this.id = actionBase.name + actionBase.hashCode();
        this.timestamp = timestamp;
    }
}
