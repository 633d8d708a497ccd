package com.cyrolio.audio.playback;

import androidx.annotation.CallSuper;
import androidx.media3.session.MediaLibraryService;

import com.cyrolio.audio.PlaybackServiceEntryPoint;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of AudioPlaybackService, as Hilt generates it for an @AndroidEntryPoint service: a
 * MediaLibraryService whose fields are injected in onCreate through the service component
 * (PlaybackServiceEntryPoint, built by the application component's ServiceCBuilder).
 */
public abstract class Hilt_AudioPlaybackService extends MediaLibraryService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((PlaybackServiceEntryPoint) generatedComponent()).injectAudioPlaybackService(UnsafeCasts.<AudioPlaybackService>unsafeCast(this));
    }
  }
}
