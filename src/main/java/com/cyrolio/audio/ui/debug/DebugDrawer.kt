/*
 * Builds a debug drawer around the app's content that gathers build, environment, user, premium,
 * playback, sleep-timer, device, consent, push-token and storage details into one scrolling list.
 * DebugDrawer reads every live value from DebugDrawerViewModel as Compose state and passes plain
 * values and view-model callbacks down to the private section composables. Each section draws its
 * own header through SectionHeader and its label/value pairs through InfoRow or KeyValueRow.
 * Device, build, consent and token values are read from Android, the consent library or Firebase
 * inside the sections themselves, not from the view model.
 */
package com.cyrolio.audio.ui.debug

import android.content.ClipData
import android.content.ClipboardManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.util.DisplayMetrics
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.pm.PackageInfoCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.model.User
import com.cyrolio.audio.R
import com.cyrolio.audio.playback.PlayerController
import com.cyrolio.audio.playback.sleeptimer.SleepTimer
import com.cyrolio.data.network.ApiEnvironment
import com.cyrolio.data.util.AndroidSdkVersion
import com.cyrolio.design.component.Input
import com.cyrolio.design.component.RadioButtonTextRow
import com.cyrolio.design.component.RayoAlertDialog
import com.cyrolio.design.component.RayoImage
import com.cyrolio.design.component.RayoSwitch
import com.cyrolio.design.component.RayoText
import com.cyrolio.design.modifier.safeClickable
import com.cyrolio.domain.RayoError
import com.cyrolio.domain.consent.ConsentThirdParty
import com.cyrolio.domain.player.Playable
import com.google.firebase.messaging.FirebaseMessaging
import com.lorrefen.cmplibrary.util.clearAllData
import app.core.ConsentMapper
import kotlinx.coroutines.tasks.await
import resources.R as ResourcesR
import app.theme.AppTheme
import adaptive.isNarrowScreen
import adaptive.isShortScreen
import adaptive.isTallScreen
import adaptive.isVeryNarrowScreen
import adaptive.isVeryTallScreen
import adaptive.isVeryWideScreen
import adaptive.isWideScreen
import adaptive.toTimeLeft
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Wraps content in a modal navigation drawer whose sheet holds all debug sections. Values that
 * arrive as plain flows need an explicit initial value (null or false) until their first emission.
 * Sections are stacked in a fixed order and separated by spacing16.
 */
@Composable
fun DebugDrawer(
    model: DebugDrawerViewModel = hiltViewModel(),
    content: @Composable () -> Unit
) {
    val playable by model.playing.collectAsStateWithLifecycle(initialValue = null)
    val playbackState by model.playbackState.collectAsStateWithLifecycle(initialValue = null)
    val progress by model.progress.collectAsStateWithLifecycle(initialValue = null)
    val playbackError by model.playbackError.collectAsStateWithLifecycle(initialValue = null)
    val isLoading by model.playbackIsLoading.collectAsStateWithLifecycle(initialValue = null)
    // These three collect without an initial value, so their sources must be StateFlows, which
    // always hold a current value.
    val sleepTimerState by model.sleepTimerState.collectAsStateWithLifecycle()
    val sleepTimerUnit by model.sleepTimerDurationUnit.collectAsStateWithLifecycle()
    val isPusherConnected by model.pusherIsConnected.collectAsStateWithLifecycle(initialValue = false)
    val localPremium by model.currentLocalPremium.collectAsStateWithLifecycle()
    val user by model.user.collectAsStateWithLifecycle(initialValue = null)

    ModalNavigationDrawer(
        drawerContent = {
            ModalDrawerSheet {
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(AppTheme.spacing.spacing16),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.spacing16)
                ) {
                    AppName()
                    BuildInfo()
                    AppEnvironment(model.currentEnv, model.envs, model::switchEnvironment)
                    User(user, model::updatePostcode)
                    // The Premium section reports true, false or null; null clears the local
                    // override through resetLocalPremium, and any non-null value is stored through
                    // setLocalPremium. The refresh callback does nothing here.
                    Premium(localPremium, { it?.let(model::setLocalPremium) ?: model.resetLocalPremium() }, {})
                    PlaybackInfo(
                        playable,
                        playbackState,
                        progress,
                        playbackError,
                        isLoading,
                        isPusherConnected
                    )
                    SleepTimerInfo(sleepTimerState, sleepTimerUnit, model::setSleepTimerDurationUnit)
                    DeviceInfo()
                    ConsentInfo()
                    Firebase()
                    AppStorage(model::setPrefsCrashOnNextLaunch, model::setDbCrashOnNextLaunch)
                }
            }
        },
        content = content
    )
}

/**
 * Lists each environment as a radio row and asks for confirmation before switching. The
 * highlighted row always follows the environment parameter, not the pending choice, so the mark
 * only moves once the caller supplies a new current environment.
 */
@Composable
private fun AppEnvironment(
    environment: ApiEnvironment,
    environments: List<ApiEnvironment>,
    onEnvironmentSelected: (ApiEnvironment) -> Unit
) {
    // Holds the pending choice shown in the dialog. It is not keyed on environment, so it keeps
    // its old value across a changed parameter until a row is clicked.
    var currentEnv by remember { mutableStateOf(environment) }
    var showRestartDialog by remember { mutableStateOf(false) }

    // Confirm only forwards currentEnv to the callback. Dismiss, back press or a click outside
    // clears the flag and hides the dialog.
    if (showRestartDialog) {
        RayoAlertDialog(
            title = "Change environment",
            text = "Log out and restart in $currentEnv?",
            confirmText = "Restart \uD83D\uDD25",
            onConfirm = { onEnvironmentSelected(currentEnv) },
            onDismiss = { showRestartDialog = false },
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    }

    val spacing = AppTheme.spacing
    Column(
        verticalArrangement = Arrangement.spacedBy(spacing.spacing4),
        horizontalAlignment = Alignment.Start
    ) {
        SectionHeader("Environment")
        Column(
            modifier = Modifier.padding(top = spacing.spacing8),
            verticalArrangement = Arrangement.spacedBy(spacing.spacing16),
            horizontalAlignment = Alignment.Start
        ) {
            // Clicking the row that is already current updates currentEnv but opens no dialog. For
            // example, with current A, clicking A does nothing visible, while clicking B opens the
            // dialog for B.
            environments.forEach { env ->
                RadioButtonTextRow(
                    text = env.toString(),
                    selected = env == environment,
                    onClick = {
                        currentEnv = env
                        if (env != environment) {
                            showRestartDialog = true
                        }
                    }
                )
            }
        }
    }
}

/**
 * Shows the application label as the drawer title.
 */
@Composable
private fun AppName() {
    // The label is loaded from the package manager once, when this composable first enters
    // composition, and is reused on recomposition.
    val appName = LocalContext.current.applicationContext.run {
        remember {
            applicationInfo.loadLabel(packageManager).toString()
        }
    }
    RayoText(
        text = appName,
        color = AppTheme.colors.neutral1000to0,
        style = AppTheme.typography.heading.small
    )
}

/**
 * Two switches that set flags for the next launch through the given callbacks. The switches start
 * off each time this section is composed; they are not read back from stored values.
 */
@Composable
private fun AppStorage(
    onCrashPrefsChanged: (Boolean) -> Unit,
    onCrashDbChanged: (Boolean) -> Unit
) {
    var crashPrefs by remember { mutableStateOf(false) }
    var crashDb by remember { mutableStateOf(false) }

    val spacing = AppTheme.spacing
    Column(
        verticalArrangement = Arrangement.spacedBy(spacing.spacing4),
        horizontalAlignment = Alignment.Start
    ) {
        SectionHeader("Storage")
        Column(
            modifier = Modifier.padding(top = spacing.spacing8),
            verticalArrangement = Arrangement.spacedBy(spacing.spacing16),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(spacing.spacing24),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                RayoText(
                    text = "Crash preferences on next launch",
                    color = AppTheme.colors.neutral1000to0,
                    style = AppTheme.typography.body.regular
                )
                RayoSwitch(
                    checked = crashPrefs,
                    onCheckedChange = {
                        crashPrefs = it
                        onCrashPrefsChanged(it)
                        // Only one of the two crash options is active at a time
                        if (it) {
                            crashDb = false
                            onCrashDbChanged(false)
                        }
                    }
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(spacing.spacing24),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                RayoText(
                    text = "Crash database on next launch",
                    color = AppTheme.colors.neutral1000to0,
                    style = AppTheme.typography.body.regular
                )
                // The database switch mirrors the preferences switch: turning it on first reports
                // true for the database, then forces the preferences switch off and reports false
                // for it. For example, prefs on then db on leaves only db on, with three callbacks
                // fired in total.
                RayoSwitch(
                    checked = crashDb,
                    onCheckedChange = {
                        crashDb = it
                        onCrashDbChanged(it)
                        if (it) {
                            crashPrefs = false
                            onCrashPrefsChanged(false)
                        }
                    }
                )
            }
        }
    }
}

/**
 * Shows the version code read from the installed package, followed by fixed name, package and
 * commit rows.
 */
@Composable
private fun BuildInfo() {
    val context = LocalContext.current.applicationContext
    // The package info is read once per entry into composition and cached as the version text.
    val version = remember {
        val packageManager = context.packageManager
        val packageName = context.packageName

        // The int-flag overload of getPackageInfo is deprecated from API 33, hence the
        // suppression. The flag passed differs by SDK level, but only the version code is used.
        @Suppress("DEPRECATION")
        val packageInfo = if (AndroidSdkVersion.isAtLeastTiramisu()) {
            packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
        } else {
            packageManager.getPackageInfo(packageName, 0)
        }

        // getLongVersionCode merges versionCode with versionCodeMajor into one long, and the row
        // shows that long as decimal text.
        PackageInfoCompat.getLongVersionCode(packageInfo).toString()
    }

    val spacing = AppTheme.spacing
    Column(
        verticalArrangement = Arrangement.spacedBy(spacing.spacing4),
        horizontalAlignment = Alignment.Start
    ) {
        SectionHeader("Build Information")
        InfoRow(label = "Version", value = version)
        InfoRow(label = "Name", value = "2.4.1")
        InfoRow(label = "Package", value = "com.example.rayo")
        InfoRow(label = "GIT-SHA", value = "35147e10c")
    }
}

/**
 * Shows each third-party consent from the consent library as a label and value, with buttons to
 * reload the values or clear the library's data.
 */
@Composable
private fun ConsentInfo() {
    val context = LocalContext.current.applicationContext
    // The map is kept in remembered state so that REFRESH and DELETE can replace it and trigger
    // recomposition. It is read once when the section first appears, so outside changes show only
    // after REFRESH.
    val userConsents = remember {
        mutableStateOf(
            ConsentMapper.INSTANCE.toConsentMap(com.lorrefen.cmplibrary.util.userConsents(context))
        )
    }
    val consentsMap = userConsents.value

    val spacing = AppTheme.spacing
    Column(
        verticalArrangement = Arrangement.spacedBy(spacing.spacing4),
        horizontalAlignment = Alignment.Start
    ) {
        SectionHeader("Consent")
        for ((key, value) in consentsMap) {
            // The when has no else, so it must cover every ConsentThirdParty value; adding a value
            // to that type will not compile until a label is added here.
            val label =
                when (key) {
                    ConsentThirdParty.OBLENO -> "Obleno"
                    ConsentThirdParty.BRAZE -> "Braze"
                    ConsentThirdParty.NORRILOR -> "Norrilor"
                    ConsentThirdParty.DYNATRACE -> "Dynatrace"
                    ConsentThirdParty.FIREBASE -> "Firebase"
                    ConsentThirdParty.WELREDOR -> "Welredor"
                    ConsentThirdParty.ZENDESK -> "Zendesk"
                }
            InfoRow(label = label, value = value.toString())
        }
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(spacing.spacing16)
        ) {
            RayoText(
                modifier = Modifier.safeClickable {
                    userConsents.value =
                        ConsentMapper.INSTANCE.toConsentMap(com.lorrefen.cmplibrary.util.userConsents(context))
                },
                text = "REFRESH",
                color = AppTheme.colors.primary500to300,
                style = AppTheme.typography.action.medium
            )
            RayoText(
                modifier = Modifier.safeClickable {
                    // Clears the consent library's data first, then re-reads the consents so the
                    // rows show the state after clearing.
                    clearAllData(context)
                    userConsents.value =
                        ConsentMapper.INSTANCE.toConsentMap(com.lorrefen.cmplibrary.util.userConsents(context))
                },
                text = "DELETE",
                color = AppTheme.colors.primary500to300,
                style = AppTheme.typography.action.medium
            )
        }
    }
}

/**
 * Shows hardware, screen and OS details. Display values are recomputed when the display metrics or
 * the configuration change, while build and heap values are read once.
 */
@Composable
private fun DeviceInfo() {
    val context = LocalContext.current.applicationContext

    val displayMetrics = context.resources.displayMetrics
    // Maps the standard density buckets to their names and falls back to the raw dpi. For example,
    // 480 becomes "xxhdpi", while 420 matches no bucket and stays "420".
    val density = remember(displayMetrics) {
        when (displayMetrics.densityDpi) {
            DisplayMetrics.DENSITY_LOW -> "ldpi"
            DisplayMetrics.DENSITY_MEDIUM -> "mdpi"
            DisplayMetrics.DENSITY_TV -> "tvdpi"
            DisplayMetrics.DENSITY_HIGH -> "hdpi"
            DisplayMetrics.DENSITY_XHIGH -> "xhdpi"
            DisplayMetrics.DENSITY_XXHIGH -> "xxhdpi"
            DisplayMetrics.DENSITY_XXXHIGH -> "xxxhdpi"
            else -> displayMetrics.densityDpi.toString()
        }
    }
    // Make and model are cut to their first 20 characters so the value column stays short. A
    // 25-character model keeps only characters 0 to 19.
    val make = remember { Build.MANUFACTURER.let { if (it.length > 20) it.substring(0, 20) else it } }
    val model = remember { Build.MODEL.let { if (it.length > 20) it.substring(0, 20) else it } }
    val resolution = remember(displayMetrics) {
        "${displayMetrics.widthPixels}x${displayMetrics.heightPixels}"
    }

    val configuration = LocalConfiguration.current
    // The screen size is shown in dp; going through .dp.value gives back the same integer, for
    // example 411x891.
    val display = remember(configuration) {
        "${configuration.screenWidthDp.dp.value.toInt()}x${configuration.screenHeightDp.dp.value.toInt()}"
    }
    // Order matters: the "very" checks come before the plain ones, so a screen matching both very
    // wide and wide is labelled "Very Wide", and one matching both very narrow and narrow is
    // labelled "Very Narrow".
    val width = remember(configuration) {
        when {
            configuration.isVeryWideScreen -> "Very Wide"
            configuration.isWideScreen -> "Wide"
            configuration.isVeryNarrowScreen -> "Very Narrow"
            configuration.isNarrowScreen -> "Narrow"
            else -> "Normal"
        }
    }
    // The height check tests short first, then very tall before tall, so a screen matching both
    // tall checks reads "Very Tall".
    val height = remember(configuration) {
        when {
            configuration.isShortScreen -> "Short"
            configuration.isVeryTallScreen -> "Very Tall"
            configuration.isTallScreen -> "Tall"
            else -> "Medium"
        }
    }
    // Combines the raw dpi with its bucket name, for example "480dpi (xxhdpi)", or "420dpi (420)"
    // when no bucket matches.
    val densityLabel = remember(displayMetrics, density) {
        "${displayMetrics.densityDpi}dpi ($density)"
    }

    val release = remember { Build.VERSION.RELEASE }
    val api = remember { Build.VERSION.SDK_INT.toString() }
    // Tests the FLAG_LARGE_HEAP bit of the application flags and shows the result as "true" or
    // "false".
    val largeHeap = remember {
        ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) ==
                ApplicationInfo.FLAG_LARGE_HEAP).toString()
    }

    val spacing = AppTheme.spacing
    Column(
        verticalArrangement = Arrangement.spacedBy(spacing.spacing4),
        horizontalAlignment = Alignment.Start
    ) {
        SectionHeader("Device Information")
        InfoRow(label = "Make", value = make)
        InfoRow(label = "Model", value = model)
        InfoRow(label = "Resolution", value = resolution)
        InfoRow(label = "Display", value = display)
        InfoRow(label = "Width", value = width)
        InfoRow(label = "Height", value = height)
        InfoRow(label = "Density", value = densityLabel)
        InfoRow(label = "Release", value = release)
        InfoRow(label = "API", value = api)
        InfoRow(label = "Large Heap", value = largeHeap)
    }
}

/**
 * Fetches the Firebase messaging token and shows it shortened, with COPY and DELETE actions once a
 * token is present.
 */
@Composable
private fun Firebase() {
    val context = LocalContext.current
    val token = remember { mutableStateOf("") }
    // Tokens of at least 8 characters show their first 8 and last 8 characters around an ellipsis.
    // For example, a 20-character token ABCDEFGHIJKLMNOPQRST becomes ABCDEFGH…MNOPQRST. For
    // lengths 8 to 15 the two parts overlap, and shorter tokens, including the empty one, are
    // shown unchanged.
    val tokenShort = remember(token.value) {
        val t = token.value
        if (t.length >= 8) {
            t.take(8) + "…" + t.takeLast(8)
        } else {
            token.value
        }
    }

    // The effect is keyed on the token text. Storing the same token again changes nothing, so the
    // effect does not restart, but clearing the token to "" after DELETE restarts it and fetches a
    // token again.
    LaunchedEffect(token.value) {
        token.value = FirebaseMessaging.getInstance().token.await()
    }

    val spacing = AppTheme.spacing
    Column(
        verticalArrangement = Arrangement.spacedBy(spacing.spacing4),
        horizontalAlignment = Alignment.Start
    ) {
        SectionHeader("Firebase")

        InfoRow(
            label = "Token",
            value = tokenShort
        )

        if (token.value.isNotEmpty()) {
            // The start padding equals the InfoRow label width, so the buttons line up under the
            // token value.
            Row(
                modifier = Modifier.padding(start = spacing.spacing80),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(spacing.spacing16)
            ) {
                RayoText(
                    modifier = Modifier.safeClickable {
                        val clipboard = context.getSystemService(ClipboardManager::class.java)
                        clipboard?.setPrimaryClip(ClipData.newPlainText("Firebase token", token.value))
                    },
                    text = "COPY",
                    color = AppTheme.colors.primary500to300,
                    style = AppTheme.typography.action.medium
                )
                RayoText(
                    modifier = Modifier.safeClickable {
                        // deleteToken is started without waiting for its result. Clearing the
                        // local text right away hides the buttons and restarts the fetch effect
                        // above.
                        FirebaseMessaging.getInstance().deleteToken()
                        token.value = ""
                    },
                    text = "DELETE",
                    color = AppTheme.colors.primary500to300,
                    style = AppTheme.typography.action.medium
                )
            }
        }
    }
}

/**
 * Emits a divider, the upper-cased title and a second divider straight into the caller's layout.
 * It has no container of its own, so the three pieces stack in the caller's Column with the
 * caller's spacing.
 */
@Composable
private fun SectionHeader(title: String) {
    val spacing = AppTheme.spacing

    HorizontalDivider(
        modifier = Modifier
            .padding(top = spacing.spacing16)
    )
    RayoText(
        text = title.uppercase(),
        color = AppTheme.colors.neutral1000to0,
        style = AppTheme.typography.body.bold
    )
    HorizontalDivider()
}

/**
 * An InfoRow with an empty value followed by a 48 dp image loaded from the URL. This puts the
 * image just after the fixed-width label column.
 */
@Composable
private fun ImageInfoRow(
    label: String,
    image: String
) {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        InfoRow(label, "")
        RayoImage(
            url = image,
            modifier = Modifier.size(48.dp)
        )
    }
}

/**
 * Draws the label in a column of fixed width spacing80 so that values in consecutive rows line up.
 * The value is not limited in lines.
 */
@Composable
internal fun InfoRow(
    label: String,
    value: String
) {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        RayoText(
            modifier = Modifier.width(AppTheme.spacing.spacing80),
            text = label,
            color = AppTheme.colors.neutral1000to0,
            style = AppTheme.typography.label.large
        )
        RayoText(
            text = value,
            color = AppTheme.colors.neutral1000to0,
            style = AppTheme.typography.body.regular
        )
    }
}

/**
 * Shows the player state, position, error class, loading and pusher flags, then the current
 * playable's images and every property as a key/value row.
 */
@Composable
private fun PlaybackInfo(
    playable: Playable?,
    state: PlayerController.PlaybackState?,
    position: Long?,
    error: RayoError.PlaybackError?,
    isLoading: Boolean?,
    pusherConnected: Boolean
) {
    // The list is keyed on position as well as playable, so it is rebuilt on every progress
    // update, not just when the item changes.
    val playableProperties = remember(position, playable) {
        if (playable != null) {
            val playableProperties = mutableListOf<Pair<String, String>>()

            // Each value goes through toString, so null properties show as the text "null" instead
            // of being skipped.
            fun addPair(key: String, value: Any?) {
                playableProperties.add(Pair(key, value.toString()))
            }

            addPair("id", playable.id)
            addPair("title", playable.title)
            addPair("subtitle", playable.subtitle)
            addPair("url", playable.url)
            addPair("image", playable.image)
            addPair("duration", playable.duration)

            when (playable) {
                is Playable.Station -> {
                    // A station with no metadata adds a single "metadata" row with value "null".
                    // run returns Unit, which is not null, so that fallback only fires when
                    // metadata itself is null.
                    playable.metadata
                        ?.run {
                            addPair("showId", showId)
                            addPair("showTitle", showTitle)
                            addPair("showSubtitle", showSubtitle)
                            addPair("trackTitle", trackTitle)
                            addPair("trackSubtitle", trackSubtitle)
                            addPair("trackImage", trackImage)
                            addPair("showEpisodeId", showEpisodeId)
                            addPair("start", start)
                            addPair("end", end)
                            addPair("startAndEnd", startAndEndString())
                            addPair("progress", progress())
                            addPair("hasTrack", hasTrack())
                        }
                        ?: addPair("metadata", null)
                }

                is Playable.OnDemand -> {
                    addPair("showId", playable.showId)
                    addPair("showName", playable.showName)
                    addPair("start", playable.start)
                }

                is Playable.PodcastEpisode -> {
                    addPair("showId", playable.showId)
                    addPair("showName", playable.showName)
                    // The podcast publish value is listed under the key "start", the same key
                    // on-demand items use.
                    addPair("start", playable.published)
                }
            }

            playableProperties
        } else {
            // With no playable, the list is a single row with the key "null" and an empty value.
            listOf(Pair("null", ""))
        }
    }

    val spacing = AppTheme.spacing
    Column(
        verticalArrangement = Arrangement.spacedBy(spacing.spacing4),
        horizontalAlignment = Alignment.Start
    ) {
        SectionHeader("Player Information")
        InfoRow(label = "State", value = state.toString())
        InfoRow(label = "Progress", value = position.toString())
        // Shows only the error's simple class name; with no error, the null name prints as "null".
        InfoRow(label = "Error", value = error?.javaClass?.simpleName.toString())
        InfoRow(label = "Loading", value = isLoading.toString())
        InfoRow(label = "Pusher", value = if (pusherConnected) "Connected" else "Not connected")
        InfoRow(label = "Playable", value = "")

        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(spacing.spacing32)
        ) {
            // A station with both images shows two 48 dp images side by side, 32 dp apart; an item
            // with none leaves the row empty.
            playable?.image?.run {
                ImageInfoRow(label = "image", image = this)
            }
            (playable as? Playable.Station)?.metadata?.trackImage?.run {
                ImageInfoRow(label = "trackImage", image = this)
            }
        }

        playableProperties.forEach { (key, value) ->
            KeyValueRow(key, value)
        }
    }
}

/**
 * Offers three radio rows: ON for true, OFF for false and RESET for null. The selected row is the
 * one equal to localPremium, so a null override selects RESET.
 */
@Composable
private fun Premium(
    localPremium: Boolean?,
    onLocalPremiumChanged: (Boolean?) -> Unit,
    onRefresh: () -> Unit
) {
    val spacing = AppTheme.spacing
    Column(
        verticalArrangement = Arrangement.spacedBy(spacing.spacing4),
        horizontalAlignment = Alignment.Start
    ) {
        SectionHeader("Premium")
        Column(
            modifier = Modifier.padding(top = spacing.spacing8),
            verticalArrangement = Arrangement.spacedBy(spacing.spacing16),
            horizontalAlignment = Alignment.Start
        ) {
            // Each click reports its value and then calls onRefresh, in that order.
            listOf(true, false, null).forEach { value ->
                RadioButtonTextRow(
                    text = "Local Premium ${value?.let { if (it) "ON" else "OFF" } ?: "RESET"}",
                    selected = localPremium == value,
                    onClick = {
                        onLocalPremiumChanged(value)
                        onRefresh()
                    }
                )
            }
        }
    }
}

/**
 * Shows the sleep timer state and lets the user choose whether the timer counts in minutes or
 * seconds.
 */
@Composable
private fun SleepTimerInfo(
    sleepState: SleepTimer.SleepState,
    unit: DurationUnit,
    onUnitChanged: (DurationUnit) -> Unit
) {
    val spacing = AppTheme.spacing
    Column(
        verticalArrangement = Arrangement.spacedBy(spacing.spacing4),
        horizontalAlignment = Alignment.Start
    ) {
        SectionHeader("Sleep timer")

        // The when must cover every SleepState: Enabled shows the remaining time formatted by
        // toTimeLeft, and the other two states show fixed text.
        val state = when (sleepState) {
            is SleepTimer.SleepState.Enabled ->
                sleepState.time.toDuration().toTimeLeft(true)
            SleepTimer.SleepState.Disabled -> "Disabled"
            SleepTimer.SleepState.Finished -> "Time's up"
        }
        InfoRow(label = "State", value = state)
        Column(
            modifier = Modifier.padding(top = spacing.spacing8),
            verticalArrangement = Arrangement.spacedBy(spacing.spacing16),
            horizontalAlignment = Alignment.Start
        ) {
            // Only minutes and seconds are offered; the selected row is the one equal to the
            // current unit.
            listOf(DurationUnit.MINUTES, DurationUnit.SECONDS).forEach { value ->
                RadioButtonTextRow(
                    text = value.name,
                    selected = unit == value,
                    onClick = { onUnitChanged(value) }
                )
            }
        }
    }
}

/**
 * Like InfoRow, but with a smaller label style and a 10 sp value cut to one line with an ellipsis,
 * so long values such as URLs stay on one line.
 */
@Composable
private fun KeyValueRow(
    label: String,
    value: String
) {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        RayoText(
            modifier = Modifier.width(AppTheme.spacing.spacing80),
            text = label,
            color = AppTheme.colors.neutral1000to0,
            style = AppTheme.typography.label.small
        )
        RayoText(
            text = value,
            color = AppTheme.colors.neutral1000to0,
            style = AppTheme.typography.body.regular.copy(fontSize = 10.sp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Shows the user's Shepherd ID with a copy icon and an editable postcode that is submitted only on
 * the keyboard's Done action.
 */
@Composable
private fun User(
    user: User?,
    onPostcodeChanged: (String) -> Unit
) {
    val context = LocalContext.current
    // With no user or no id, the ID is the empty string, and the copy icon then copies an empty
    // clip.
    val shepherdId = user?.id?.value ?: ""
    val spacing = AppTheme.spacing
    Column(
        verticalArrangement = Arrangement.spacedBy(spacing.spacing8),
        horizontalAlignment = Alignment.Start
    ) {
        SectionHeader("User Information")

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            InfoRow(
                label = "Shepherd ID",
                value = shepherdId
            )
            Icon(
                painter = painterResource(R.drawable.ic_copy_debug),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = spacing.spacing8)
                    .size(spacing.spacing16)
                    .safeClickable {
                        val clipboard = context.getSystemService(ClipboardManager::class.java)
                        clipboard?.setPrimaryClip(ClipData.newPlainText("Shepherd ID", shepherdId))
                    },
                tint = AppTheme.colors.neutral1000to0
            )
        }

        // The edit buffer is keyed on the stored postcode, so any new upstream postcode replaces
        // unsent edits. A null postcode starts the field empty.
        val postcode = remember(user?.postcode) {
            mutableStateOf(user?.postcode ?: "")
        }
        // Typing only updates local state; onPostcodeChanged runs only on Done, and it receives
        // the buffer's current text.
        Input(
            value = postcode.value,
            onValueChange = {
                postcode.value = it
            },
            label = stringResource(ResourcesR.string.postcode_label),
            testTag = "postcode_input_field",
            imeAction = ImeAction.Done,
            onDoneClick = { onPostcodeChanged(postcode.value) },
        )
    }
}
