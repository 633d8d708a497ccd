/*
 * Declares the objects reachable once the inner component is built: Zendesk, feature flags,
 * settings, messaging and the conversation kit.
 */
package mx;

import zendesk.android.Zendesk;

public interface ZendeskSdkComponent {
  Zendesk zendesk();

  jy.a_2 featureFlagManager();

  zx.c_2 settings();

  xx.b messaging();

  zendesk.conversationkit.android.b conversationKit();
}
