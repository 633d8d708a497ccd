/*
 * Serves the ZendeskSdkComponent accessors by calling get() on provider fields and casting the
 * result. settings() reads messageSettingsProvider, and the other four accessors read the provider
 * named after them.
 */
package mx;

import zendesk.android.Zendesk;

public final class ZendeskSdkComponentImpl implements ZendeskSdkComponent {
  /**
   * All fields are public, mutable and not set in this class. Whoever builds it must assign the
   * five fields that are read before any accessor runs.
   */
  public zr.g_2 conversationKitProvider;

  public zr.g_2 messagingProvider;

  // Remaining graph bindings; not read by this class.
  public zr.g_2 coreProvider;

  public zr.g_2 messageSettingsProvider;

  public zr.g_2 sharedProvider;

  public zr.g_2 scopedProvider;

  public zr.g_2 backingProvider;

  public sx.f_2 bindingFactory;

  public zr.g_2 linkedProvider;

  public zr.g_2 boundProvider;

  public zr.g_2 zendeskProvider;

  public zr.g_2 featureFlagManagerProvider;

  @Override
  public jy.a_2 featureFlagManager() {
    return (jy.a_2) featureFlagManagerProvider.get();
  }

  @Override
  public xx.b messaging() {
    return (xx.b) messagingProvider.get();
  }

  @Override
  public zendesk.conversationkit.android.b conversationKit() {
    return (zendesk.conversationkit.android.b) conversationKitProvider.get();
  }

  @Override
  public Zendesk zendesk() {
    return (Zendesk) zendeskProvider.get();
  }

  @Override
  public zx.c_2 settings() {
    return (zx.c_2) messageSettingsProvider.get();
  }
}
