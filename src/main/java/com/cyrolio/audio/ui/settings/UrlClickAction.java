package com.cyrolio.audio.ui.settings;

import androidx.compose.ui.platform.UriHandler;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Opens uri through uriHandler when invoked; index picks a branch, but every branch does the same
 * thing.
 */
public final class UrlClickAction implements Function0 {
    public final int index;
    public final String uri;
    public final UriHandler uriHandler;

    public UrlClickAction(UriHandler uriHandler, String uri, int index) {
        this.index = index;
        this.uriHandler = uriHandler;
        this.uri = uri;
    }

    @Override
    public final Object invoke() {
        // Any index, including values outside 0 to 2, reaches an identical openUri call and
        // returns Unit.
        switch (this.index) {
            case 0:
                UriHandler handler = this.uriHandler;
                String link = this.uri;
                handler.openUri(link);
                return Unit.INSTANCE;
            case 1:
                UriHandler handler2 = this.uriHandler;
                String link2 = this.uri;
                handler2.openUri(link2);
                return Unit.INSTANCE;
            case 2:
                UriHandler handler3 = this.uriHandler;
                String link3 = this.uri;
                handler3.openUri(link3);
                return Unit.INSTANCE;
            default:
                UriHandler handler4 = this.uriHandler;
                String link4 = this.uri;
                handler4.openUri(link4);
                return Unit.INSTANCE;
        }
    }
}
