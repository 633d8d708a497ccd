/*
 * Holds one media consumption event: which asset, whether it is a PLAY or a STOP, how it was
 * delivered, when it happened, where the playhead was, and any metadata.
 * Serendipity.notifyConsumption passes the event to a ConsumptionTask running on its own thread.
 * The constructor fixes every field except casting, which starts false and changes only through
 * setCasting or the public field itself.
 */
package com.norrilor.serendipity.api.consumption;

import java.util.Date;

import org.json.JSONObject;

public class Consumption {

    public static final String HEADLINE = "headline";

    public static final String BYLINE = "byline";

    public static final String CONTENT_AUTHOR = "content_author";

    public static final String CONTENT_TYPE = "content_type";

    public static final String SECTION_NAME = "section_name";

    public static final String TOPIC_TAGS = "topic_tags";

    public static final String LAST_UPDATED = "last_updated";

    public static final String ARTICLE_URL = "article_url";

    /**
     * Exactly two values, PLAY and STOP, which record whether playback of the asset began or ended
     * at this event.
     */
    public static enum Action {
        PLAY,
        STOP
    }

    public static enum Delivery {
        STREAMED,
        DOWNLOADED
    }

    /**
     * Stored as given; the constructor does not check it for null or empty.
     */
    public final String mediaAssetId;

    /**
     * Type of action for this {@link Consumption#mediaAssetId}
     */
    public final Action action;

    /**
     * Type of delivery for this {@link Consumption#mediaAssetId}
     */
    public final Delivery delivery;

    /**
     * Any metadata you wish to attach at a specific point in time
     */
    public final JSONObject metaData;

    /**
     * Position of the playhead within the media asset
     */
    public final long playHeadPosition;

    /**
     * Duration of the media asset
     */
    public final long mediaAssetDuration;

    /**
     * Timestamp for when the {@link Consumption } occurred
     */
    public final Date timestamp;

    /**
     * Whether this is a casting consumption
     */
    public boolean casting;

    /**
     * Copies each argument as given, with no range checks, so playHeadPosition can be negative or
     * larger than mediaAssetDuration. Only metaData is replaced: a null becomes a new empty
     * JSONObject, so getMetaData never returns null.
     */
    public Consumption(String mediaAssetId, Action action, Delivery delivery, Date timestamp, long playHeadPosition, long mediaAssetDuration, JSONObject metaData) {

        this.mediaAssetId = mediaAssetId;
        this.action = action;
        this.delivery = delivery;
        this.timestamp = timestamp;
        this.playHeadPosition = playHeadPosition;
        this.mediaAssetDuration = mediaAssetDuration;

        if (metaData == null) {
            metaData = new JSONObject();
        }

        this.metaData = metaData;
    }

    public Action getAction() {
        return action;
    }

    public Delivery getDelivery() {
        return delivery;
    }

    public long getMediaAssetDuration() {
        return mediaAssetDuration;
    }

    public String getMediaAssetId() {
        return mediaAssetId;
    }

    /**
     * Returns the stored object itself, not a copy, so changes a caller makes to it show up in
     * this event's metadata.
     */
    public JSONObject getMetaData() {
        return metaData;
    }

    public long getPlayHeadPosition() {
        return playHeadPosition;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public boolean isCasting() {
        return casting;
    }

    public void setCasting(boolean casting) {
        this.casting = casting;
    }

    /**
     * Builds a one-line debug form in which a null id, action, delivery or timestamp prints as
     * null, and the timestamp uses Date's default format.
     */
    @Override
    public String toString() {
        return "Consumption{" +
                "mediaAssetId='" + mediaAssetId + '\'' +
                ", action=" + action +
                ", delivery=" + delivery +
                ", metaData=" + metaData +
                ", playHeadPosition=" + playHeadPosition +
                ", mediaAssetDuration=" + mediaAssetDuration +
                ", timestamp=" + timestamp +
                ", casting=" + casting +
                '}';
    }
}
