/*
 * Shows the password step of sign-in and hands every user action back to a view model. The public
 * overload collects the view model's flows and passes plain values and callbacks to a stateless
 * overload. That overload draws the dialogs, the form in Content and a bottom sheet listing
 * stations. It owns the focus requester, the bring-into-view requester and the sheet state, and
 * shares the first two with Content. One back lambda is chosen from the sheet and keyboard state,
 * and both the system back gesture and the top bar use it.
 */
package com.cyrolio.audio.ui.login

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyrolio.audio.R
import com.cyrolio.audio.ui.analytics.TrackScreen
import com.cyrolio.data.util.ErrorLogger
import com.cyrolio.design.component.BottomSheet
import com.cyrolio.design.component.CalloutCard
import com.cyrolio.design.component.ContentWithTopAppBar
import com.cyrolio.design.component.Input
import com.cyrolio.design.component.PrimaryButton
import com.cyrolio.design.component.RayoAlertDialog
import com.cyrolio.design.component.RayoImage
import com.cyrolio.design.component.RayoText
import com.cyrolio.design.component.TextFieldOptions
import com.cyrolio.design.component.TopAppBar
import com.cyrolio.design.modifier.safeClickable
import com.cyrolio.domain.TrackedScreen
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.errors.DialogSpec
import adaptive.constrainWidthOnTablet
import adaptive.isLandscape
import adaptive.isVeryTallScreen
import adaptive.orShortScreen
import adaptive.orVeryWideScreen
import adaptive.orWideScreen
import app.model.Station
import app.theme.AppTheme

/**
 * Stateful entry point. Each flow is collected with collectAsStateWithLifecycle, so collection
 * pauses while the lifecycle is below STARTED. canUserLogin, stations and topStationImages are
 * collected with explicit initial values. Until they emit, the first frames show a disabled login
 * button and empty station lists.
 */
@Composable
fun PasswordScreen(model: PasswordScreenViewModel = hiltViewModel()) {
    TrackScreen(TrackedScreen.PASSWORD_PAGE)
    PasswordScreen(
        password = model.password.collectAsStateWithLifecycle().value,
        canUserLogin = model.canUserLogin.collectAsStateWithLifecycle(false).value,
        hadLoginError = model.hadLoginError.collectAsStateWithLifecycle().value,
        isPasswordHidden = model.passwordHidden.collectAsStateWithLifecycle().value,
        isLoading = model.isLoading.collectAsStateWithLifecycle().value,
        showForgotPasswordDialog = model.showForgotPasswordDialog.collectAsStateWithLifecycle().value,
        showExpiredAccountDialog = model.showExpiredAccountDialog.collectAsStateWithLifecycle().value,
        isBottomSheetVisible = model.isBottomSheetVisible.collectAsStateWithLifecycle().value,
        onBottomSheetVisibilityChanged = model::setBottomSheetVisibility,
        stations = model.stations.collectAsStateWithLifecycle(emptyList()).value,
        topStationImages = model.topStationImages.collectAsStateWithLifecycle(emptyList()).value,
        onPasswordChange = model::updatePassword,
        onDismissForgotPasswordPrompt = model::dismissForgotPasswordPrompt,
        onDismissExpiredAccountDialog = model::dismissExpiredAccountDialog,
        onSignIn = model::signIn,
        onTogglePasswordVisibility = model::togglePasswordVisibility,
        onForgotPassword = { model.forgotPassword() },
        onNavigateBack = model::navigateBack,
        onDismissError = model::dismissError,
        error = model.error.collectAsStateWithLifecycle().value,
    )
}

/**
 * Stateless screen: it only reads the values it is given and calls the callbacks it is given, so
 * all state changes go through the caller.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
private fun PasswordScreen(
    password: String,
    canUserLogin: Boolean,
    hadLoginError: Boolean,
    isPasswordHidden: Boolean,
    isLoading: Boolean,
    showForgotPasswordDialog: Boolean,
    showExpiredAccountDialog: Boolean,
    isBottomSheetVisible: Boolean,
    onBottomSheetVisibilityChanged: (Boolean) -> Unit,
    stations: List<Station>,
    topStationImages: List<String>,
    onPasswordChange: (String) -> Unit,
    onDismissForgotPasswordPrompt: () -> Unit,
    onDismissExpiredAccountDialog: () -> Unit,
    onSignIn: () -> Unit,
    onTogglePasswordVisibility: () -> Unit,
    onForgotPassword: () -> Unit,
    onNavigateBack: () -> Unit,
    onDismissError: () -> Unit,
    error: DialogSpec?,
) {
    val configuration = LocalConfiguration.current
    val isLandscape = configuration.isLandscape
    val isVeryTallScreen = configuration.isVeryTallScreen
    // Both requesters are remembered so the same instances survive recomposition. Content attaches
    // focusRequester to the password Input and bringIntoViewRequester to the button column.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val focusRequester = remember { FocusRequester() }
    // Reading this inset recomposes the screen whenever the keyboard shows or hides. That
    // re-selects backHandler and restarts the keyboard effect below.
    val isImeVisible = WindowInsets.isImeVisible
    val focusManager = LocalFocusManager.current
    val scope = rememberCoroutineScope()
    // With skipPartiallyExpanded set, the sheet has no half-open stop: it opens fully, and hide()
    // goes straight to hidden.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // Back closes the bottom sheet first, then the keyboard, and only then leaves the screen
    val backHandler: () -> Unit = when {
        // Worked case: with the sheet open and the keyboard up, the first back press only closes
        // the sheet. The second clears focus, which drops the keyboard. The third calls
        // onNavigateBack.
        isBottomSheetVisible -> {
            { onBottomSheetVisibilityChanged(false) }
        }
        isImeVisible -> {
            { focusManager.clearFocus() }
        }
        else -> {
            { onNavigateBack() }
        }
    }

    // The handler calls backHandler through a lambda, so it always runs the branch chosen in the
    // latest composition.
    BackHandler { backHandler() }

    // Request focus for the password field on first composition
    LaunchedEffect(Unit) {
        // requestFocus can throw if the requester is not yet attached to a focusable node. The
        // failure is caught and logged instead of crashing the screen.
        runCatching { focusRequester.requestFocus() }.onFailure {
            ErrorLogger.logError("PasswordScreen", "requestFocus - failed", it, false)
        }
    }

    // When keyboard opens, bring last content item into view
    LaunchedEffect(isImeVisible) {
        if (isImeVisible) {
            // The short pause lets the layout shrink for the keyboard insets before scrolling, so
            // the target is measured against the new bounds. The effect is keyed on isImeVisible,
            // so closing the keyboard cancels a pending scroll.
            delay(100)
            bringIntoViewRequester.bringIntoView()
        }
    }

    // Confirming calls the same onForgotPassword as the link below. Cancelling or dismissing calls
    // onDismissForgotPasswordPrompt.
    if (showForgotPasswordDialog) {
        RayoAlertDialog(
            title = stringResource(id = R.string.forgot_password_prompt_title),
            text = stringResource(id = R.string.forgot_password_prompt_body),
            confirmText = stringResource(id = R.string.error_reset),
            cancelText = stringResource(id = R.string.error_cancel),
            onConfirm = onForgotPassword,
            onDismiss = onDismissForgotPasswordPrompt
        )
    }
    // The dialog has no cancel action. Its only button dismisses it through
    // onDismissExpiredAccountDialog.
    if (showExpiredAccountDialog) {
        RayoAlertDialog(
            title = stringResource(id = R.string.activate_account_error_title),
            text = stringResource(id = R.string.activate_account_error_body),
            confirmText = stringResource(id = R.string.error_ok),
            onConfirm = onDismissExpiredAccountDialog
        )
    }
    (error as? DialogSpec.AlertDialog)?.let {
        // Only the AlertDialog variant of DialogSpec is drawn here; a null error or any other
        // variant shows nothing. Title and body come from the resource ids carried in the spec.
        RayoAlertDialog(
            title = stringResource(it.titleId),
            text = stringResource(it.descriptionId),
            confirmText = stringResource(id = R.string.error_ok),
            onConfirm = onDismissError
        )
    }
    // The top bar has an empty title and zero height. Its navigate-back action is backHandler, so
    // it follows the same sheet-then-keyboard-then-leave order as the system back.
    ContentWithTopAppBar(
        topAppBar = { TopAppBar(title = "", isCentered = false, height = 0.dp, onNavigateBack = backHandler) },
    ) { padding ->
        Content(
            topPadding = padding.calculateTopPadding(),
            isLandscape = isLandscape,
            password = password,
            onPasswordChange = onPasswordChange,
            onTogglePasswordVisibility = onTogglePasswordVisibility,
            hadLoginError = hadLoginError,
            isPasswordHidden = isPasswordHidden,
            focusRequester = focusRequester,
            bringIntoViewRequester = bringIntoViewRequester,
            canUserLogin = canUserLogin,
            onSignIn = onSignIn,
            topStationImages = topStationImages,
            onBottomSheetVisibilityChanged = onBottomSheetVisibilityChanged,
            isLoading = isLoading,
            onForgotPassword = onForgotPassword,
            isImeVisible = isImeVisible,
            isVeryTallScreen = isVeryTallScreen,
        )
    }
    // The sheet is in the composition only while the flag is true. Setting the flag to false from
    // onDismissRequest removes it at once.
    if (isBottomSheetVisible) {
        BottomSheet(
            onDismissRequest = { onBottomSheetVisibilityChanged(false) },
            modifier = Modifier.padding(WindowInsets.statusBars.asPaddingValues()),
            sheetState = sheetState,
            content = {
                Stations(
                    stations = stations,
                    onClose = {
                        scope.launch { sheetState.hide() }.invokeOnCompletion {
                            // The flag is cleared in invokeOnCompletion, after hide() finishes
                            // animating, so the sheet slides away before it leaves the
                            // composition. invokeOnCompletion also runs if the coroutine is
                            // cancelled, so the flag is cleared even then.
                            onBottomSheetVisibilityChanged(false)
                        }
                    },
                )
            }
        )
    }
}

/**
 * Sheet body: a close button at the end edge, an explanatory text, then a scrolling list with one
 * row per station.
 */
@Composable
internal fun Stations(stations: List<Station>, onClose: () -> Unit) {
    val spacing = AppTheme.spacing
    val padding = spacing.large
    Column {
        IconButton(
            onClick = onClose,
            modifier = Modifier
                .testTag("bottom_sheet_close_button")
                .padding(spacing.medium)
                .align(Alignment.End)
                .size(spacing.extraLarge),
        ) {
            // contentDescription is null, so accessibility services get no label for the close
            // button from this icon.
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
        RayoText(
            text = stringResource(id = R.string.login_apps_body),
            modifier = Modifier.padding(horizontal = padding),
            color = AppTheme.colors.neutral1000to0,
            style = AppTheme.typography.body.medium,
        )
        Spacer(modifier = Modifier.height(padding))
        // Rows are separated by the same large spacing used as the horizontal inset. The extra
        // bottom padding lets the last row scroll clear of the sheet's lower edge.
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(padding),
            contentPadding = PaddingValues(bottom = spacing.huge)
        ) {
            // Rows follow list order. An empty list leaves only the close button and the text.
            items(stations) { item ->
                Row(modifier = Modifier.padding(horizontal = padding), verticalAlignment =
                Alignment.CenterVertically) {
                    RayoImage(
                            url = item.imageUrl,
                            modifier = Modifier
                                    .size(64.dp)
                                    .clip(AppTheme.shapes.thumbnail)
                    )
                    RayoText(
                            text = item.name,
                            modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(AppTheme.spacing.extraSmall)
                    )
                }
            }
        }
    }
}

/**
 * Lays out the form. A bottom-aligned Box is padded for the navigation bar and the keyboard.
 * Inside it, a scrolling column uses SpaceBetween to keep the heading, input and callout at the
 * top and push the sign-in button group to the bottom. If the content is taller than the space,
 * the column scrolls instead.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
@JvmName("Content")
internal fun Content(
    topPadding: Dp,
    isLandscape: Boolean,
    password: String,
    onPasswordChange: (String) -> Unit,
    onTogglePasswordVisibility: () -> Unit,
    hadLoginError: Boolean,
    isPasswordHidden: Boolean,
    focusRequester: FocusRequester,
    bringIntoViewRequester: BringIntoViewRequester,
    canUserLogin: Boolean,
    onSignIn: () -> Unit,
    topStationImages: List<String>,
    onBottomSheetVisibilityChanged: (Boolean) -> Unit,
    isLoading: Boolean,
    onForgotPassword: () -> Unit,
    isImeVisible: Boolean,
    isVeryTallScreen: Boolean,
) {
    val spacing = AppTheme.spacing
    val neutralColors = AppTheme.colors
    // The same isPasswordHidden flag picks both this text option and the trailing icon below, so
    // the icon always matches whether the text is masked.
    val visualTransformation = if (isPasswordHidden) {
        TextFieldOptions.PASSWORD
    } else {
        TextFieldOptions.PASSWORD_VISIBLE
    }

    // Top padding adds the app bar's measured height to extraLarge. navigationBarsPadding and
    // imePadding shrink the box from the bottom, so the bottom-aligned column ends above the
    // keyboard.
    Box(
            modifier = Modifier
                    .padding(
                            top = spacing.extraLarge + topPadding
                    )
                    .navigationBarsPadding()
                    .imePadding()
                    .fillMaxSize(),
            contentAlignment = Alignment.BottomCenter
    ) {
        // The height fraction is 1f passed through orWideScreen, with 1f for landscape and 0.7f
        // otherwise as its argument. verticalScroll keeps everything reachable when the keyboard
        // leaves less room than the content needs.
        Column(
                modifier = Modifier
                        .fillMaxHeight(1f.orWideScreen(if (isLandscape) 1f else 0.7f))
                        .constrainWidthOnTablet()
                        .padding(horizontal = spacing.large.orWideScreen(0.dp))
                        .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.SpaceBetween
        ) {
            Column {
                RayoText(
                        text = stringResource(id = R.string.enter_password),
                        style = AppTheme.typography.heading.large,
                        color = neutralColors.neutral1000to0,
                )
                Spacer(modifier = Modifier.height(spacing.large))
                Input(
                        value = password,
                        onValueChange = { onPasswordChange(it) },
                        label = stringResource(id = R.string.password_input),
                        testTag = "password_input_field",
                        isError = hadLoginError,
                        iconRes = if (isPasswordHidden) {
                            AppTheme.icons.passwordHidden
                        } else {
                            AppTheme.icons.passwordVisible
                        },
                        onIconClick = onTogglePasswordVisibility,
                        options = visualTransformation,
                        imeAction = ImeAction.Done,
                        onDoneClick = {
                            if (canUserLogin) {
                                // The keyboard's Done key signs in only when canUserLogin is true.
                                // This matches the enabled state of the login button, so the
                                // keyboard cannot start a sign-in the button would refuse.
                                onSignIn()
                            }
                        },
                        focusRequester = focusRequester,
                )
                Spacer(modifier = Modifier.height(spacing.extraExtraSmall))
                // The caption is composed in both states, using an empty string when there is no
                // error. Toggling hadLoginError therefore only changes the caption's text.
                RayoText(
                        text = if (hadLoginError) {
                            stringResource(id = R.string.invalid_password)
                        } else {
                            ""
                        },
                        color = neutralColors.error,
                        style = AppTheme.typography.caption.regular,
                )
                // With the keyboard up, the gap also passes through orVeryWideScreen. Without it,
                // only orShortScreen adjusts the extraLarge gap.
                if (isImeVisible) {
                    Spacer(modifier = Modifier.height(spacing.extraLarge.orShortScreen(2.dp).orVeryWideScreen(2.dp)))
                } else {
                    Spacer(modifier = Modifier.height(spacing.extraLarge.orShortScreen(2.dp)))
                }
                // Worked cases: keyboard hidden shows the callout on any screen. Keyboard up on a
                // very tall screen still shows it. Keyboard up on a shorter screen drops it and
                // its spacer, leaving room for the input and button.
                if (isVeryTallScreen || !isImeVisible) {
                    Box(
                            modifier = Modifier.align(Alignment.CenterHorizontally)
                    ) {
                        CalloutCard(
                                title = stringResource(id = R.string.password_callout_title),
                                info = stringResource(id = R.string.password_callout_body),
                                actionButtonText = stringResource(id = R.string.password_callout_action),
                                actionButtonOnClick = { onBottomSheetVisibilityChanged(true) },
                                items = topStationImages,
                        )
                    }
                    Spacer(
                            modifier = Modifier.height(spacing.small)
                    )
                }
            }
            // This column is the bringIntoView target, so when the keyboard opens the button and
            // the forgot-password link are scrolled into sight.
            Column(
                    modifier = Modifier.bringIntoViewRequester(bringIntoViewRequester)
            ) {
                // The enabled state comes straight from canUserLogin. isLoading is passed through
                // for the button's own loading display.
                PrimaryButton(
                        text = stringResource(id = R.string.login_header),
                        onClick = onSignIn,
                        modifier = Modifier
                                .testTag("login_button")
                                .fillMaxWidth(),
                        enabled = canUserLogin,
                        isLoading = isLoading,
                )
                Spacer(Modifier.height(18.dp)
                )
                // The link has indication set to null, so a tap shows no ripple. It calls
                // onForgotPassword directly, the same callback the forgot-password dialog confirms
                // with.
                RayoText(stringResource(id = R.string.forgot_password), modifier = Modifier
                        .testTag("forgot_password_text_button")
                        .fillMaxWidth()
                        .safeClickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = onForgotPassword,
                        ),
                        style = AppTheme.typography.link.regular,
                        color = neutralColors.primary500to300,
                        textAlign = TextAlign.Center
                )
                // The bottom gap is a fixed 42dp while the keyboard is hidden. With the keyboard
                // up it starts at 26dp and may drop to 8dp through orShortScreen or
                // orVeryWideScreen.
                Spacer(
                        modifier = Modifier.height(
                                if (isImeVisible) 26.dp.orShortScreen(8.dp).orVeryWideScreen(8.dp) else 42.dp
                        )
                )
            }
        }
    }
}
