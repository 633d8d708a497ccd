/*
 * Callbacks a player invokes for each ad event, plus an error variant.
 */
package ad.playback2;

public interface AdPlayerListener {
    void onEventReceived(AdPlayer player, AdEvent vastEvent);

    void onEventErrorReceived(AdPlayer player, AdEvent vastEvent, Error error);
}
