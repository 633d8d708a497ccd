package com.cyrolio.audio.playback

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService.LibraryParams
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import com.cyrolio.audio.auto.SectionId
import com.cyrolio.domain.AndroidAuto
import com.cyrolio.domain.Result
import com.cyrolio.domain.player.Playable
import com.cyrolio.data.util.AndroidSdkVersion
import kotlinx.coroutines.guava.future
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.ListenableFuture

/**
 * Android Auto / media session callback invoked by the system for browse and playback events.
 * Handles child browsing, playback resumption, and item resolution.
 *
 * @param service the hosting audio playback service.
 */
class AutoSessionCallback(val service: AudioPlaybackService) : MediaLibrarySession.Callback {

    /**
     * Browsable but not playable, so controllers can list its children but cannot start it
     * directly.
     */
    val recentsRoot =
        MediaItem.Builder()
            .setMediaId("rayo_recents_root_id")
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setIsBrowsable(true)
                    .setIsPlayable(false)
                    .build()
            )
            .build()

    val mediaRoot =
        MediaItem.Builder()
            .setMediaId("rayo_media_root_id")
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setIsBrowsable(true)
                    .setIsPlayable(false)
                    .build()
            )
            .build()

    /**
     * Called when a controller connects to the session. Accepts the connection with the app's
     * session and player commands.
     *
     * @param session the media session
     * @param controller the controller requesting the connection
     * @return accepted connection result with available commands
     */
    override fun onConnect(
        session: MediaSession,
        controller: MediaSession.ControllerInfo
    ): MediaSession.ConnectionResult {
        // Every connecting controller is accepted with the same command sets; no controller is
        // rejected here.
        return MediaSession.ConnectionResult.AcceptedResultBuilder(session)
            .setAvailableSessionCommands(
                MediaSessionHelper.getSessionCommands(false)
            )
            .setAvailablePlayerCommands(
                MediaSessionHelper.getPlayerCommands(false)
            )
            .build()
    }

    /**
     * Handles custom session commands such as seek forward/backward.
     *
     * @param session the media session
     * @param controller the controller that sent the command
     * @param customCommand the custom command to handle
     * @param args command arguments
     * @return future that completes with the command result
     */
    override fun onCustomCommand(
        session: MediaSession,
        controller: MediaSession.ControllerInfo,
        customCommand: SessionCommand,
        args: Bundle,
    ): ListenableFuture<SessionResult> {
        return when (customCommand.customAction) {
            "action_seek_forward" -> {
                // The seek only runs when a component name resolves for this controller.
                MediaSessionHelper.getComponentName(session, controller)?.let {
                    service.playerController.seekForward(it)
                }
                // Success is reported even when no component name resolved and no seek happened.
                service.future { SessionResult(SessionResult.RESULT_SUCCESS) }
            }

            "action_seek_back" -> {
                MediaSessionHelper.getComponentName(session, controller)?.let {
                    service.playerController.seekBack(it)
                }
                service.future { SessionResult(SessionResult.RESULT_SUCCESS) }
            }

            else -> super.onCustomCommand(session, controller, customCommand, args)
        }
    }

    /**
     * Returns the root library item to the controller.
     *
     * @param session the library session
     * @param browser the browsing controller
     * @param params optional library parameters
     * @return future completing with the library root item
     */
    override fun onGetLibraryRoot(
        session: MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        params: LibraryParams?
    ): ListenableFuture<LibraryResult<MediaItem>> = service.future {
        service.onGetLibraryRoot(this@AutoSessionCallback, params, session, browser)
    }

    /**
     * Returns child [MediaItem]s for a given media section root id.
     *
     * @param session the library session
     * @param browser the browser controller
     * @param parentId the parent (root) id for children to retrieve
     * @param page the 0 indexed page number to fetch
     * @param pageSize the number of items per page
     * @param params optional library parameters
     * @return future completing with the child item list
     */
    override fun onGetChildren(
        session: MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        parentId: String,
        page: Int,
        pageSize: Int,
        params: LibraryParams?
    ): ListenableFuture<LibraryResult<ImmutableList<MediaItem>>> = service.future {
        service.onGetChildren(parentId, params, session, browser)
    }

    /**
     * Returns a single [MediaItem] identified by its id.
     *
     * @param session the library session
     * @param browser the browser controller
     * @param mediaId id of the item to retrieve
     * @return future completing with the resolved item
     */
    override fun onGetItem(
        session: MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        mediaId: String
    ): ListenableFuture<LibraryResult<MediaItem>> = service.future {
        service.onGetItem(session, browser, mediaId)
    }

    /**
     * Resolves system media button / key events, switching to the next or previous station.
     *
     * @param session the media session
     * @param controllerInfo the controller sending the event
     * @param intent the media button intent
     * @return true if handled, false to fall back to default handling
     */
    override fun onMediaButtonEvent(
        session: MediaSession,
        controllerInfo: MediaSession.ControllerInfo,
        intent: Intent
    ): Boolean {
        // Only handle if:
        // - remote player is Android Auto
        // - a content is playing
        // - we actually have a section id (radio!)
        // - and a station id is given
        val isFromAuto = with(service) { session.isAutoController(controllerInfo) }
        val isContentPlaying = service.playerController.currentState.isPlayingOrBuffering
        val stationPlayable = service.playerController.currentPlaying as? Playable.Station
        val stationId = stationPlayable?.id?.toString()
        // SectionId.valueOf throws for an unknown name. That failure becomes null, so the button
        // event is passed on instead of crashing.
        val stationSection = try {
            Result.success(stationPlayable?.sectionId?.let { SectionId.valueOf(it) })
        } catch (e: Throwable) {
            Result.failure(e)
        }.getOrNull()

        // All four conditions must hold; otherwise the event falls through to default handling.
        if (isFromAuto && isContentPlaying && stationSection != null && stationId != null) {
            val keyEvent: KeyEvent? = intent.extras?.let {
                // Tiramisu and later use the compat helper; older releases read the key event with
                // the untyped getParcelable.
                if (AndroidSdkVersion.isAtLeastTiramisu()) {
                    it.getParcelable(Intent.EXTRA_KEY_EVENT, KeyEvent::class.java)
                } else {
                    it.getParcelable<KeyEvent>(Intent.EXTRA_KEY_EVENT)
                }
            }

            // Stays null for key codes other than next and previous, and for a missing key event.
            var targetId: Int? = null

            // extract new station id
            when (keyEvent?.keyCode) {
                // The station id is the last "/" segment of the neighbour's mediaId, e.g.
                // ".../123" gives 123. A non-numeric segment or no neighbour gives null, and the
                // event is not handled.
                KeyEvent.KEYCODE_MEDIA_NEXT -> targetId =
                    service.autoMediaLibrary.getNextItem(stationId, stationSection)?.mediaId?.substringAfterLast("/")
                        ?.toIntOrNull()
                KeyEvent.KEYCODE_MEDIA_PREVIOUS -> targetId =
                    service.autoMediaLibrary.getPreviousItem(stationId, stationSection)?.mediaId?.substringAfterLast(
                        "/"
                    )?.toIntOrNull()
            }

            // request playback on new station
            if (targetId != null) {
                // The section is passed on so the new station is played within the same section.
                service.playerController.requestPlayback(targetId, AndroidAuto, RayoMediaType.RADIO, stationSection)
                // Returning true stops default handling, so the key does not also act on the
                // current queue.
                return true
            }
        }

        // false lets the session apply its default media button handling.
        return false
    }

    /**
     * Called when the session must resume from the last played media items and therefore
     * restore them to the player again.
     *
     * @param mediaSession the media session
     * @param controller the controller requesting resumption
     * @return future that completes with media items and starting position
     */
    override fun onPlaybackResumption(
        mediaSession: MediaSession,
        controller: MediaSession.ControllerInfo
    ): ListenableFuture<MediaSession.MediaItemsWithStartPosition> = service.future {
        service.onPlaybackResumption(mediaSession, controller)
    }

    /**
     * Resolves the provided media items (e.g. single-item playback from Android Auto)
     * into a fully prepared media queue.
     *
     * @param mediaSession the media session handling the request
     * @param controller the controller requesting playback
     * @param mediaItems items provided by the controller
     * @param startIndex the index to start from
     * @param startPositionMs the position to start from, in milliseconds
     * @return future completing with the resolved media items and start position
     */
    override fun onSetMediaItems(
        mediaSession: MediaSession,
        controller: MediaSession.ControllerInfo,
        mediaItems: MutableList<MediaItem>,
        startIndex: Int,
        startPositionMs: Long
    ): ListenableFuture<MediaSession.MediaItemsWithStartPosition> = service.future(service.dispatchers.main) {
        // This runs on the main dispatcher, unlike the other callbacks, which use the default
        // context of service.future.
        service.onSetMediaItems(mediaItems, mediaSession, controller, startIndex, startPositionMs)
    }
}
