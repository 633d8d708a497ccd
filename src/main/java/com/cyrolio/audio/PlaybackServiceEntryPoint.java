package com.cyrolio.audio;

import com.cyrolio.audio.messaging.MessagingService;
import com.cyrolio.audio.playback.AudioPlaybackService;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Abstract base for the service component: members injection of the playback and messaging
 * services.
 */
public abstract class PlaybackServiceEntryPoint implements ServiceComponent, GeneratedComponent {
  /**
   * The int argument is ignored.
   */
  public PlaybackServiceEntryPoint(int i) {
  }

  public abstract void injectAudioPlaybackService(AudioPlaybackService audioPlaybackService);

  public abstract void injectMessagingService(MessagingService messagingService);
}
