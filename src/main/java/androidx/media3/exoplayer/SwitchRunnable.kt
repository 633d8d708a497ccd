/*
 * Runs one deferred action on target, chosen by kind and fed argument. The actions are a
 * content-card item refresh, a side-sheet settle, a font failure callback, an icon tint, an
 * audio-focus change or a pending-id removal. Each branch casts target to its own type, so pairing
 * a kind with the wrong target throws ClassCastException.
 */
package androidx.media3.exoplayer

import android.view.View
import androidx.core.graphics.BlendModeCompat
import androidx.media3.session.RequestRegistry
import com.braze.ui.contentcards.adapters.ContentCardAdapter
import com.google.android.material.sidesheet.SideSheetBehavior
import fonts.FontCallback
import graphics.ColorFilterCompat
import logging.Logs
import zendesk.ui.android.common.button.ButtonView
import zendesk.ui.android.conversation.actionbutton.ActionButtonView

class SwitchRunnable(val target: Any?, val argument: Int, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Here target may be null, because it is cast to a nullable type before it is passed
            // on.
            2 -> ContentCardAdapter.notifyItemChangedAt(this.argument, target as ContentCardAdapter?)
            // If the view reference yields null, no settle starts and the call does nothing.
            3 -> (target as SideSheetBehavior<*>).also {
                (it.viewRef.get() as View?)?.let { v ->
                    it.startSettling(
                        v,
                        this.argument,
                        false
                    )
                }
            }
            4 -> (target as FontCallback).onFontRetrievalFailed(this.argument)
            // Kind 5 and every unlisted kind, negatives included, tint an icon in the same way,
            // with argument as the first value and SRC_ATOP. The only difference is the view type
            // that target must be.
            5 -> {
                (target as ButtonView).icon.colorFilter =
                    ColorFilterCompat.createBlendModeColorFilterCompat(
                        this.argument,
                        BlendModeCompat.SRC_ATOP
                    )
            }

            0 -> {
                val manager = (target as AudioFocusListener).audioFocusManager
                // Handle audio focus changes.
                when (this.argument) {
                    // Audio focus was lost transiently (-2), or transiently with ducking allowed (-3).
                    -3, -2 -> {
                        // Only -3 reaches the content-type check, and -2 goes straight to the
                        // pause path. For example, -3 with contentType 2 sets state 4 and returns
                        // with no player command. Both -3 with contentType 1 and a plain -2 send
                        // command 0 and set state 3.
                        if (this.argument != -2) {
                            val attributes = manager.audioAttributes
                            // Only content type 1 skips ducking and waits like a transient loss.
                            if (attributes == null || attributes.contentType != 1) {
                                manager.setAudioFocusState(4)
                                return
                            }
                        }
                        manager.playerControl?.executePlayerCommand(0)
                        manager.setAudioFocusState(3)
                    }
                    // Audio focus was lost.
                    -1 -> {
                        // Command -1 is sent before focus is abandoned and the state becomes 1.
                        // This is the only case that gives up the focus request.
                        manager.playerControl?.executePlayerCommand(-1)
                        manager.abandonAudioFocusIfHeld()
                        manager.setAudioFocusState(1)
                    }
                    // Audio focus was gained.
                    1 -> {
                        manager.setAudioFocusState(2)
                        manager.playerControl?.executePlayerCommand(1)
                    }
                    else -> Logs.logWarning(
                        this.argument,
                        "Unknown focus change type: ",
                        "AudioFocusManager"
                    )
                }
            }

            // Removes the id equal to argument, and an absent id leaves pendingIds unchanged.
            1 -> (target as RequestRegistry).pendingIds.remove(this.argument)

            else -> {
                (target as ActionButtonView).icon.colorFilter =
                    ColorFilterCompat.createBlendModeColorFilterCompat(this.argument, BlendModeCompat.SRC_ATOP)
            }
        }
    }
}
