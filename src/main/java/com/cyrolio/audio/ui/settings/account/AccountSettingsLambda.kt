/*
 * Renders the account settings screen from a UI state: a loading spinner while loading, or a
 * scrollable list of the user's account fields once data arrives. AccountSettingsLambda holds the
 * state, the scroll position, an optional snackbar and one callback per editable row. It is drawn
 * by calling the instance with a top inset. Each row passes its tap to the matching callback, so
 * edits are handled by whoever built the instance; this composable only reads the user and never
 * changes it.
 */
package com.cyrolio.audio.ui.settings.account

import androidx.compose.foundation.background
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.cyrolio.audio.R
import com.cyrolio.audio.ui.main.LocalMiniPlayerPadding
import com.cyrolio.design.component.FeedbackSnackbar
import com.cyrolio.design.component.LoadingIndicator
import com.cyrolio.design.component.MenuItem
import com.cyrolio.design.component.RayoText
import com.cyrolio.design.component.Snackbar
import com.cyrolio.design.modifier.safeClickable
import com.cyrolio.design.util.LoadingState
import com.cyrolio.design.util.UiState
import app.model.FemaleGender
import app.model.MaleGender
import app.model.NotSpecifiedGender
import app.model.OtherItem
import app.model.UnknownGender
import app.model.User
import app.theme.AppTheme
import app.util2.DateFormatter
import adaptive.isMediumOrTallScreen
import adaptive.orShortScreen
import adaptive.orTabletHorizontalSpacing

/**
 * Holds everything the screen needs, so a caller can build it once and draw it with
 * `instance(padding)` through the invoke operator. The scroll state is passed in, so the list
 * position is kept by the caller rather than by this class.
 */
class AccountSettingsLambda(
    val state: UiState<*>,
    val scrollState: ScrollState,
    val snackbar: Snackbar?,
    val onChangeNameClick: () -> Unit,
    val onDateOfBirthClick: () -> Unit,
    val onChangeGenderClick: () -> Unit,
    val onChangePostcodeClick: () -> Unit,
    val onChangePasswordClick: () -> Unit,
    val onDeleteAccountClick: () -> Unit,
    val isPlaying: Boolean
) {

    // Account settings content; [paddingValues] is applied as the top inset.
    @Composable
    operator fun invoke(paddingValues: Dp) {
        // Only Data and LoadingState draw anything; a state that matches neither branch leaves
        // this composable empty.
        when (state) {
            is UiState.Data<*> -> {
                // The Data branch must hold a User, or every `as User` cast here throws. Keeping
                // gender in a local val lets the `is OtherItem` branch below smart-cast it to read
                // its description.
                val gender = (state.value as User).gender
                // BottomEnd alignment puts the snackbar, drawn after the Column, in the bottom-end
                // corner on top of the list.
                Box(
                    modifier = Modifier
                        .background(AppTheme.colors.neutral0to1000)
                        .padding(top = paddingValues)
                        .fillMaxSize(),
                    contentAlignment = Alignment.BottomEnd
                ) {
                    // The paddings come before verticalScroll, so they stay fixed around the
                    // scrolling area instead of scrolling with the content. The vertical padding
                    // uses the spacing passed to orShortScreen in place of the medium spacing.
                    Column(
                        modifier = Modifier
                            .background(AppTheme.colors.neutral0to1000)
                            .padding(LocalMiniPlayerPadding.current)
                            .padding(
                                vertical = AppTheme.spacing.medium.orShortScreen(AppTheme.spacing.small)
                            )
                            .fillMaxSize()
                            .verticalScroll(scrollState),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Email is read-only here: it has no click handler, chevron or test tag.
                        MenuItem(
                            subtitle = stringResource(R.string.account_email_label),
                            content = (state.value as User).email,
                        )

                        MenuItem(
                            modifier = Modifier
                                .testTag("change_name_menu_item")
                                .safeClickable(onClick = onChangeNameClick),
                            subtitle = stringResource(R.string.account_name_label),
                            content = (state.value as User).firstname,
                            endIconRes = AppTheme.icons.chevronRight
                        )

                        MenuItem(
                            modifier = Modifier
                                .testTag("date_of_birth_menu_item")
                                .safeClickable(onClick = onDateOfBirthClick),
                            subtitle = stringResource(R.string.account_date_of_birth_label),
                            content = (state.value as User).dateOfBirth?.let {
                                // A missing date of birth shows an em dash instead of a formatted
                                // date.
                                DateFormatter.dayMonthYearLocalized(it)
                            } ?: "\u2014",
                            endIconRes = AppTheme.icons.chevronRight
                        )

                        MenuItem(
                            modifier = Modifier
                                .testTag("change_gender_menu_item")
                                .safeClickable(onClick = onChangeGenderClick),
                            subtitle = stringResource(R.string.gender_label),
                            content = when (gender) {
                                // This when is an expression with no else branch, so it compiles
                                // only while these cases cover every gender value; a new gender
                                // type needs its own branch here.
                                FemaleGender -> stringResource(R.string.gender_woman)
                                MaleGender -> stringResource(R.string.gender_man)
                                NotSpecifiedGender -> stringResource(R.string.gender_non_binary)
                                UnknownGender -> stringResource(R.string.gender_rather_not_say)
                                is OtherItem -> {
                                    val desc = gender.description
                                    // A null, empty or whitespace-only description, such as "  ",
                                    // falls back to the generic custom label. Otherwise the user's
                                    // own text is shown.
                                    if (desc.isNullOrBlank()) {
                                        stringResource(R.string.gender_custom)
                                    } else {
                                        desc
                                    }
                                }
                            },
                            endIconRes = AppTheme.icons.chevronRight
                        )

                        MenuItem(
                            content = (state.value as User).postcode.takeUnless {
                                // Only null or "" count as missing, so a postcode of "  " is shown
                                // as it is rather than replaced by the no-postcode message.
                                it.isNullOrEmpty()
                            } ?: stringResource(R.string.no_postcode_entered),
                            modifier = Modifier
                                .testTag("change_postcode_menu_item")
                                .safeClickable(onClick = onChangePostcodeClick),
                            subtitle = stringResource(R.string.account_change_postcode_label),
                            endIconRes = AppTheme.icons.chevronRight
                        )

                        // Puts a gap between the profile fields and the password row; short
                        // screens get the small spacing instead of extra large.
                        Spacer(
                            modifier = Modifier
                                .height(
                                    AppTheme.spacing.extraLarge.orShortScreen(AppTheme.spacing.small)
                                )
                        )

                        // This row has no subtitle; the button text is its only content.
                        MenuItem(
                            modifier = Modifier
                                .testTag("change_password_menu_item")
                                .safeClickable(onClick = onChangePasswordClick),
                            content = stringResource(R.string.change_password_button),
                            endIconRes = AppTheme.icons.chevronRight
                        )

                        // The extra gap before the delete action is added only on medium or tall
                        // screens, so shorter screens keep it closer to the password row.
                        if (LocalConfiguration.current.isMediumOrTallScreen) {
                            Spacer(
                                modifier = Modifier
                                    .height(AppTheme.spacing.medium)
                            )
                        }

                        // Drawn as error-coloured text instead of a menu row. The padding comes
                        // before safeClickable, so only the text itself, not its horizontal
                        // padding, responds to taps.
                        RayoText(
                            text = stringResource(R.string.account_delete_account_button),
                            style = AppTheme.typography.body.regular,
                            color = AppTheme.colors.error,
                            modifier = Modifier
                                .testTag("delete_account_text_button")
                                .padding(horizontal = AppTheme.spacing.mediumLarge.orTabletHorizontalSpacing())
                                .safeClickable(
                                    interactionSource = remember {
                                        // remember keeps one interaction source across
                                        // recompositions. With indication set to null, a tap on
                                        // the text shows no visual feedback.
                                        MutableInteractionSource()
                                    },
                                    indication = null,
                                    onClick = onDeleteAccountClick
                                )
                        )

                        // Leaves space after the delete action at the bottom of the scrolled
                        // content.
                        Spacer(
                            modifier = Modifier
                                .height(AppTheme.spacing.large)
                        )
                    }

                    // Drawn only while a snackbar is present; isPlaying tells it whether the mini player shows.
                    if (snackbar != null) {
                        // Drawn inside the Box after the Column, so it overlays the list rather
                        // than pushing it.
                        FeedbackSnackbar(snackbar = snackbar, visible = isPlaying)
                    }
                }
            }

            is LoadingState -> {
                // The top inset is not applied here, so the indicator is centred in the whole
                // available area.
                Box(
                    modifier = Modifier
                        .fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    LoadingIndicator()
                }
            }
        }
    }
}
