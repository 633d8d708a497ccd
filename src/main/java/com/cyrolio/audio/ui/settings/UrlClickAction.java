/*
 * Opens one stored URI through Compose's UriHandler when invoked, then returns Unit.
 */
package com.cyrolio.audio.ui.settings;

import androidx.compose.ui.platform.UriHandler;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class UrlClickAction implements Function0 {
    public final int index;
    public final String uri;
    public final UriHandler uriHandler;

    /**
     * Neither argument is checked here; uri reaches openUri unchanged.
     */
    public UrlClickAction(UriHandler uriHandler, String uri, int index) {
        this.index = index;
        this.uriHandler = uriHandler;
        this.uri = uri;
    }

    @Override
    public final Object invoke() {
        // Every branch, 0 to 2 and default, makes the same openUri call, so the value of index
        // never changes what happens.
        switch (this.index) {
            case 0:
                this.uriHandler.openUri(this.uri);
                return Unit.INSTANCE;
            case 1:
                this.uriHandler.openUri(this.uri);
                return Unit.INSTANCE;
            case 2:
                this.uriHandler.openUri(this.uri);
                return Unit.INSTANCE;
            default:
                this.uriHandler.openUri(this.uri);
                return Unit.INSTANCE;
        }
    }
}
