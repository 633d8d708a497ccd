/*
 * Declares what the outer component exposes: the main CoroutineScope, Context, event dispatcher,
 * settings repository and d_2 data, plus a builder for the inner ZendeskSdkComponent.
 */
package mx;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import zendesk.android.events.internal.ZendeskEventDispatcher;
import zendesk.android.settings.internal.SettingsRepository;

public interface ZendeskComponent {
  ZendeskSdkComponentBuilder getZendeskInitializedComponent();

  CoroutineScope mainScope();

  Context context();

  ZendeskEventDispatcher zendeskEventDispatcher();

  SettingsRepository settingsRepository();

  d_2 componentData();
}
