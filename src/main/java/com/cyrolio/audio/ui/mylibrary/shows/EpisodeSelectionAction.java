/*
 * Both branches read the captured episode only when invoked and pass its id as the callback's
 * first argument.
 */
package com.cyrolio.audio.ui.mylibrary.shows;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Passes an episode's id to the callback, together with its content type text (kind 0)
 * or its toggled selection state (any other kind).
 */
public final class EpisodeSelectionAction implements Function0 {
    public final int kind;
    public final Function2 callback;
    public final LibraryItem.EpisodeItem episodeItem;

    public EpisodeSelectionAction(Function2 callback, LibraryItem.EpisodeItem episodeItem, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.episodeItem = episodeItem;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                LibraryItem.EpisodeItem item = this.episodeItem;
                Integer episodeId = item.getEpisodeId();
                Object contentType = item.getItemContentType();
                String text;
                // A missing content type ends up as the empty string, so the callback never gets
                // null as its second argument.
                if (contentType != null) {
                    text = contentType.toString();
                } else {
                    text = null;
                }
                this.callback.invoke(episodeId, text == null ? "" : text);
                return Unit.INSTANCE;
            }
            default: {
                LibraryItem.EpisodeItem item = this.episodeItem;
                Integer episodeId = item.getEpisodeId();
                // The negation is taken at click time, so an episode currently selected produces
                // false.
                Boolean toggled = !item.getSelected();
                this.callback.invoke(episodeId, toggled);
                return Unit.INSTANCE;
            }
        }
    }
}
