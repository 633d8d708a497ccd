/*
 * Declares a single void method, inject, that implementations run against a given
 * ConversationFragment.
 */
package app.messaging.inject;

import zendesk.messaging.android.internal.conversationscreen.ConversationFragment;

public interface ConversationFragmentInjector {
    void inject(ConversationFragment fragment);
}
