/*
 * Pairs a button's text with a link as a serialisable value; neither can be changed once
 * constructed.
 */
package com.norrilor.serendipity.api.notification;

import fp.b;

import java.io.Serializable;

public class SerendipityNotificationButton implements Serializable {

    private static final long serialVersionUID = 8222352156857594914L;

    @b("button_text")
    private String buttonText;

    /**
     * Starts as an empty string, so a button from the no-argument constructor has a non-null link
     * while buttonText stays null.
     */
    @b(value = "uri")
    private String uri = "";

    public SerendipityNotificationButton() {
    }

    public SerendipityNotificationButton(String buttonText, String uri) {
        this.buttonText = buttonText;
        this.uri = uri;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getUri() {
        return uri;
    }

    @Override
    public String toString() {
        return "SerendipityNotificationButton{" +
                "buttonText='" + buttonText + '\'' +
                ", uri='" + uri + '\'' +
                '}';
    }
}
