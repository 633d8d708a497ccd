/*
 * Fills the fields of the playback service and the messaging service from providers held by the
 * app-level component. Most fields take a provider result directly. The now-playing manager and
 * the auto media library are built new on each injection from several provider results. The
 * playable resolver comes from a static factory on the app component. Each inject method only
 * writes fields, so it has to run before the service reads them.
 */
package com.cyrolio.audio;

import coil3.ImageLoader;
import com.cyrolio.audio.auto.AutoMediaLibrary;
import com.cyrolio.audio.messaging.MessagingService;
import com.cyrolio.audio.playback.AudioPlaybackService;
import com.cyrolio.audio.playback.InbandMetadataManager;
import com.cyrolio.audio.playback.ListeningProgressManager;
import com.cyrolio.audio.playback.NowPlayingManager;
import com.cyrolio.audio.playback.PlayerController;
import com.cyrolio.data.UserManager;
import com.cyrolio.data.admanagers.NorrilorManager;
import com.cyrolio.data.network.pusher.PusherManager;
import app.podcast2.StationRepository;

import java.util.Map;

public final class AudioPlaybackServiceInjector extends PlaybackServiceEntryPoint {

  public final AppComponentImpl singletonComponent;

  public AudioPlaybackServiceInjector(AppComponentImpl singletonComponent) {
    super(0);
    this.singletonComponent = singletonComponent;
  }

  @Override
  public final void injectAudioPlaybackService(AudioPlaybackService audioPlaybackService) {
    audioPlaybackService.listeningProgressManager =
        (ListeningProgressManager) singletonComponent.listeningProgressManagerProvider.get();
    // playerControllerProvider is queried again for NowPlayingManager below; whether both calls
    // give one instance depends on how that provider is scoped.
    audioPlaybackService.playerController = (PlayerController) singletonComponent.playerControllerProvider.get();
    // A new NowPlayingManager is made per injection, built from four provider results in this
    // argument order.
    audioPlaybackService.nowPlayingManager = new NowPlayingManager(
        (StationRepository) singletonComponent.stationRepositoryProvider.get(),
        (PusherManager) singletonComponent.pusherManagerProvider.get(),
        (InbandMetadataManager) singletonComponent.inbandMetadataManagerProvider.get(),
        (PlayerController) singletonComponent.playerControllerProvider.get()
    );
    // The value comes from the provider held in the field named dispatchers.
    audioPlaybackService.dispatchers = singletonComponent.dispatchers.get();
    // Filled from eventTrackerProvider.
    audioPlaybackService.director = singletonComponent.eventTrackerProvider.get();
    // Reads the same provider that was already passed to NowPlayingManager above.
    audioPlaybackService.metadataManager = (InbandMetadataManager) singletonComponent.inbandMetadataManagerProvider.get();
    // The provider result is cast to a raw Map before it is handed to the new AutoMediaLibrary.
    audioPlaybackService.autoMediaLibrary = new AutoMediaLibrary(
        (Map) singletonComponent.mediaProvidersProvider.get(),
        (UserManager) singletonComponent.userManagerProvider.get()
    );
    // The app component is passed to its own static factory rather than the factory being called
    // on the instance.
    audioPlaybackService.playableResolver =
        AppComponentImpl.createPlayableResolver(singletonComponent);
  }

  @Override
  public final void injectMessagingService(MessagingService messagingService) {
    // MessagingService gets only these two fields; neither depends on the playback service's
    // injection.
    messagingService.norrilorManager = (NorrilorManager) singletonComponent.norrilorManagerProvider.get();
    messagingService.imageLoader = (ImageLoader) singletonComponent.imageLoader.get();
  }
}
