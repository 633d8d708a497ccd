/*
 * Describes one notification as a serialisable value with a type, date, title, text, a link, an
 * image link and a list of buttons. The no-argument constructor leaves type, date, title and text
 * null, while uri and imageUri start as empty strings and buttons as an empty list. The full
 * constructor stores whatever it is given, nulls included. Only the two links can be changed after
 * construction.
 */
package com.norrilor.serendipity.api.notification;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SerendipityNotification implements Serializable {

    /**
     * Fixed version number for Java serialisation; changing it makes instances serialised before
     * the change fail to deserialise.
     */
    private static final long serialVersionUID = -2124958647240768609L;

    public static enum Type {
        TEXT,
        TEXT_BUTTON,
        IMAGE,
        IMAGE_BUTTON
    }

    private Type type;

    private Date date;

    private String title;

    private String text;

    private String uri = "";

    private String imageUri = "";

    private List<SerendipityNotificationButton> buttons = new ArrayList<>();

    public SerendipityNotification() {
    }

    public SerendipityNotification(Type type, Date date, String title, String text, String uri, List<SerendipityNotificationButton> buttons, String imageUri) {
        this.type = type;
        this.date = date;
        this.title = title;
        this.text = text;
        this.uri = uri;
        // Keeps the caller's list itself rather than a copy, so later changes to that list show
        // through getButtons.
        this.buttons = buttons;
        this.imageUri = imageUri;
    }

    public List<SerendipityNotificationButton> getButtons() {
        return buttons;
    }

    public Date getDate() {
        return date;
    }

    public String getImageUri() {
        return imageUri;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public Type getType() {
        return type;
    }

    public String getUri() {
        return uri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    /**
     * Buttons print through their own toString, and a null title or text prints as null inside the
     * quotes.
     */
    @Override
    public String toString() {
        return "SerendipityNotification{" +
                "type=" + type +
                ", date=" + date +
                ", title='" + title + '\'' +
                ", text='" + text + '\'' +
                ", uri='" + uri + '\'' +
                ", imageUri='" + imageUri + '\'' +
                ", buttons=" + buttons +
                '}';
    }
}
