/*
 * Draws a mini player bar pinned to the bottom of its box, with an optional red error banner
 * behind it. Two spring animations, driven by isVisible, isCompact and errorRes, set how far the
 * bar and banner slide down and how much padding the banner gets. While loading, a shimmer bar
 * shaped by addMiniPlayerRoundRect replaces the artwork and title text. Taps on the bar, the skip
 * button and the play button go straight to the three callbacks.
 */
package com.cyrolio.audio.ui.main

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.cyrolio.audio.StringRes
import com.cyrolio.audio.playback.PlayerController
import com.cyrolio.design.component.MarqueeText
import com.cyrolio.design.component.PlayProgressButton
import com.cyrolio.design.component.RayoImage
import com.cyrolio.design.component.RedBannerError
import com.cyrolio.design.modifier.loadingShimmer
import com.cyrolio.design.modifier.safeClickable
import com.cyrolio.domain.player.Playable
import app.resource.DrawableIds
import app.theme.AppTheme
import app.theme.miniPlayerShadow

/**
 * The offset target works out like this: visible gives 0dp, and hidden while compact gives 66dp,
 * which alpha also blanks. Hidden with an error gives 66dp. Hidden with no error gives twice the
 * bottom padding, so a bottom padding of 24dp gives 48dp.
 */
@Composable
fun MiniPlayer(
  isVisible: Boolean,
  isLoading: Boolean,
  isPlaying: Boolean,
  playbackState: PlayerController.PlaybackState,
  isCompact: Boolean,
  playbackInfo: PlayerUiInfo,
  errorRes: Int?,
  padding: PaddingValues,
  onSkipForward: () -> Unit,
  onTogglePlayback: () -> Unit,
  onClick: () -> Unit,
  modifier: Modifier = Modifier
) {
  // Moves the player (and the error banner) down out of view while it is hidden
  val offsetAnimation = animateDpAsState(
    targetValue = if (!isVisible && !isCompact && errorRes == null) padding.calculateBottomPadding() * 2 else if (!isVisible && isCompact) 66.dp else if (!isVisible && errorRes != null) 66.dp else 0.dp,
    animationSpec = spring(dampingRatio = 0.5f, stiffness = 800f),
    label = "offsetAnimation"
  )
  // The first and last branches both give 6dp, so only the hidden-and-compact case changes the
  // banner padding, to 0dp. A damping ratio of 1 settles without the bounce that the 0.5 offset
  // spring has.
  val paddingAnimation = animateDpAsState(
    targetValue = if (!isVisible && !isCompact) 6.dp else if (!isVisible && isCompact) 0.dp else 6.dp,
    animationSpec = spring(dampingRatio = 1f, stiffness = 800f),
    label = "paddingAnimation"
  )
  Box(modifier = modifier) {
    // The banner is emitted first, so the bar draws over it. It shares the bar's offset, so both
    // slide together.
    if (errorRes != null) RedBannerError(stringResource(errorRes), offsetAnimation.value, Modifier, paddingAnimation.value)
    // Only the hidden-and-compact case is made invisible; other hidden states are slid away. The
    // offset lambda reads the animated value during placement rather than composition. Padding
    // comes before height, so the 60dp height applies inside the 6dp inset.
    Box(
      Modifier
        .testTag("mini_player")
        .alpha(if (!isVisible && isCompact) 0f else 1f)
        .padding(all = 6.dp)
        .offset { IntOffset(0, offsetAnimation.value.roundToPx()) }
        .fillMaxWidth()
        .height(60.dp)
        .miniPlayerShadow()
        .clip(AppTheme.shapes.large)
        .background(color = AppTheme.colors.neutral0to1000)
        .align(Alignment.BottomCenter)
        .safeClickable(onClick = onClick)
    ) {
      Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
        if (isLoading) {
          // GenericShape hands over sizes in pixels, so the 12dp gap and the 4dp corner are scaled
          // by this factor.
          val density = LocalDensity.current.density
          // Worked example with a 60dp row at density 2, where the height is 120px: the shimmer
          // rect starts at 12×2+120 = 144px. It spans y 30 to 60px and has 8px corners. This
          // leaves a square gap where the artwork sits.
          Box(
            modifier = Modifier.weight(1f).fillMaxSize().loadingShimmer(
              GenericShape { size, _ ->
                addMiniPlayerRoundRect(size.height, size, size.height / 4f, 4f * density, density, size.height / 4f)
              },
              AppTheme.colors.neutral150to750,
              AppTheme.colors.neutral50to850.copy(alpha = 0.4f)
            )
          )
        } else {
          // An aspect ratio of 1 combined with fillMaxSize makes the artwork a square as tall as
          // the row, less the spacing4 inset.
          RayoImage(
            url = playbackInfo.miniImage,
            modifier = Modifier.padding(all = AppTheme.spacing.spacing4).aspectRatio(ratio = 1f).fillMaxSize().clip(AppTheme.shapes.extraLarge),
            contentScale = ContentScale.Crop
          )
          // The string is resolved here because the semantics block is not composable.
          // mergeDescendants makes the title column read as one node with this label.
          val accessibilityTitle = stringResource(id = StringRes.mini_player_accessibility_title)
          Column(
            modifier = Modifier.weight(1f).padding(start = AppTheme.spacing.spacing8).semantics(mergeDescendants = true) { contentDescription = accessibilityTitle }
          ) {
            // Scrolls whenever the text is wider than the row.
            MarqueeText(playbackInfo.miniTitle, color = AppTheme.colors.neutral1000to0, edgeColor = AppTheme.colors.neutral0to1000, style = AppTheme.typography.body.medium)
            Spacer(modifier = Modifier.height(3.dp))
            MarqueeText(playbackInfo.miniSubtitle, color = AppTheme.colors.neutral1000to0, edgeColor = AppTheme.colors.neutral0to1000, style = AppTheme.typography.label.medium)
          }
        }
        // This row of controls takes only the width it needs; the weight(1f) on the shimmer or
        // text column claims whatever is left.
        Row(verticalAlignment = Alignment.CenterVertically) {
          Spacer(modifier = Modifier.width(26.dp))
          // The skip button is left out for Playable.Station. The play button checks
          // PlayerUiInfo.StationInfo instead, which is a separate test.
          if (playbackInfo.playable !is Playable.Station) {
            SkipButton(
              DrawableIds.ic_skip_forward_15,
              isLoading,
              AppTheme.spacing.skipButtonSize,
              onClick = { onSkipForward() },
              contentDescriptionRes = StringRes.mini_player_skip_forward
            )
          }
          // The gap before the play button is 16dp while loading and 19dp otherwise.
          Spacer(modifier = Modifier.width((if (isLoading) 16 else 19).dp))
          // Stations show stop rather than pause; the button's box takes the taps.
          Box(Modifier.size(36.dp).safeClickable(onClick = { onTogglePlayback() })) {
            // rememberUpdatedState wraps the current progress in a State that is refreshed on each
            // recomposition. The second progress value is always 0f.
            PlayProgressButton(
              playbackState.isPlayingOrBuffering,
              isPlaying,
              playbackInfo is PlayerUiInfo.StationInfo,
              errorRes != null,
              rememberUpdatedState(playbackInfo.linearProgress),
              rememberUpdatedState(0f)
            )
          }
          Spacer(modifier = Modifier.width(AppTheme.spacing.spacing12))
        }
      }
    }
  }
}

// Adds a rounded rectangle that starts 12dp (scaled by density) after leftPadding and spans to the right edge
fun Path.addMiniPlayerRoundRect(
  leftPadding: Float,
  size: Size,
  height: Float,
  cornerRadius: Float,
  density: Float,
  top: Float
) = addRoundRect(RoundRect(12.dp.value * density + leftPadding, top, size.width, top + height, CornerRadius(cornerRadius, cornerRadius)))
