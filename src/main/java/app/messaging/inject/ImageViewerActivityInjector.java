/*
 * Declares a single void method, inject, that implementations run against a given
 * ImageViewerActivity.
 */
package app.messaging.inject;

import zendesk.messaging.android.internal.conversationscreen.ImageViewerActivity;

public interface ImageViewerActivityInjector {
    void inject(ImageViewerActivity activity);
}
