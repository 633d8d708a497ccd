package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resource.DrawableIds

/**
 * The one theme object. Callers read its groups under several names: colors, typography
 * (also heading, textStyles), shapes, and one set of dimensions (spacing, dimens, sizes...).
 */
object AppTheme {
    val colors: AppColors
        @Composable @ReadOnlyComposable get() = LocalColors.current

    @Composable @ReadOnlyComposable @JvmName("colors")
    fun getColors(): AppColors = colors

    val typography: app.theme.ThemeTypography = ThemeTypography(app.theme.Typography())
    val heading: app.theme.ThemeTypography get() = typography
    val textStyles: app.theme.ThemeTypography get() = typography
    val ThemeTypography: app.theme.ThemeTypography get() = typography
    @get:JvmName("typographyGroups")
    val Typography: app.theme.ThemeTypography get() = typography

    val shapes: app.theme.Shapes = app.theme.Shapes()
    val ThemeShapes: app.theme.Shapes get() = shapes
    @get:JvmName("shapesSet")
    val Shapes: app.theme.Shapes get() = shapes
    val shape: app.theme.Shapes get() = shapes

    val spacing get() = Dimens
    val dimens get() = Dimens
    val dimensions get() = Dimens
    val sizes get() = Dimens
    val spaces get() = Dimens
    val padding get() = Dimens

    val icons get() = Icons
    val drawables get() = Icons
    val illustrations get() = Icons
    val actionColors = ActionColors()
    val iconColors get() = IconColors

    /** Dimensions in dp under every name callers read; numbered names are their value. */
    object Dimens {
        val spacing2 = 2.dp
        val spacing3 = 3.dp
        val spacing4 = 4.dp
        val spacing8 = 8.dp
        val spacing9 = 9.dp
        val spacing12 = 12.dp
        val spacing16 = 16.dp
        val spacing18 = 18.dp
        val spacing20 = 20.dp
        val spacing24 = 24.dp
        val spacing32 = 32.dp
        val spacing36 = 36.dp
        val spacing40 = 40.dp
        val spacing48 = 48.dp
        val spacing64 = 64.dp
        val spacing76 = 76.dp
        val spacing80 = 80.dp
        val spacing88 = 88.dp
        val spacing100 = 100.dp

        val xxxs = 1.dp
        val xxs = spacing2
        val xxSmall = spacing2
        val extraExtraSmall = spacing2
        val xs = spacing4
        val xSmall = spacing4
        val extraSmall = spacing4
        val spacingXS = spacing4
        val small = spacing8
        val spacingS = spacing8
        val spacingSmall = spacing8
        val spaceSmall = spacing8
        val PADDING_SMALL = spacing8
        val m = spacing16
        val medium = spacing16
        val spacingM = spacing16
        val spacingMedium = spacing16
        val mediumLarge = spacing20
        val l = spacing24
        val large = spacing24
        val spacingL = spacing24
        val spacingLarge = spacing24
        val xl = spacing32
        val xLarge = spacing32
        val extraLarge = spacing32
        val spacingXL = spacing32
        val spacingXLarge = spacing32
        val xxLarge = spacing40
        val spacingXXLarge = spacing40
        val xxxLarge = spacing48
        val huge = spacing64

        val spacing = spacing16
        val padding = spacing16
        val horizontal = spacing16
        val horizontalPadding = spacing16
        val horizontalSpacing = spacing16
        val contentHorizontal = spacing16
        val contentPadding = spacing16
        val contentSpacing = spacing16
        val screenHorizontal = spacing16
        val pageMargin = spacing16
        val gutter = spacing16
        val cardPadding = spacing16
        val inputHorizontal = spacing16
        val dividerPadding = spacing16
        val topInset = spacing16
        val topPadding = spacing16
        val topSpacing = spacing16
        val titleTopPadding = spacing16
        val recentSearchesTopSpacing = spacing16
        val buttonPadding = spacing16
        val gridHorizontalSpacing = spacing16
        val gridVerticalSpacing = spacing16
        val listBottomPadding = spacing24
        val wideTagsVerticalPadding = spacing16
        val tabletHorizontalSpacing = spacing48
        val screenHorizontalWide = spacing48
        val wideHorizontalPadding = spacing48
        val wideScreenPadding = spacing48
        val wideScreenMargin = spacing48

        val item = spacing8
        val itemGap = spacing8
        val itemSpacing = spacing8
        val rowSpacing = spacing8
        val lineSpacing = spacing8
        val listSpacing = spacing8
        val buttonGap = spacing8
        val buttonSpacing = spacing8
        val contentGap = spacing8
        val errorGap = spacing8
        val iconGap = spacing8
        val iconSpacing = spacing8
        val iconPadding = spacing8
        val menuSpacing = spacing8
        val menuOffsetY = spacing8
        val pillPadding = spacing8
        val titleSpacing = spacing8
        val titleBottom = spacing8
        val ballTextSpacing = spacing8
        val discBottomPadding = spacing8
        val descriptionLineSpacing = spacing8
        val recentSearchesListSpacing = spacing8
        val tagsVerticalPadding = spacing8
        val textSpacing = spacing4
        val detailLineSpacing = spacing4
        val inputVertical = spacing12
        val headerVerticalPadding = spacing12
        val logoTextSpacing = spacing12
        val cornerRadius = spacing8
        val section = spacing24
        val sectionGap = spacing24
        val sectionSpacing = spacing24
        val collectionSpacing = spacing24
        val bottomSpacing = spacing24
        val bottomSpacerHeight = spacing80

        val borderWidth = 1.dp
        val progressBarHeight = 4.dp
        val pillIconHeight = spacing16
        val iconHeight = spacing24
        val iconSize = spacing24
        val menuIconSize = spacing24
        val checkboxSize = spacing24
        val iconLarge = spacing32
        val iconButton = spacing48
        val buttonHeight = spacing48
        val menuHeight = spacing48
        val skipButtonSize = spacing48
        val playButtonSize = spacing48
        val logoSize = spacing48
        val smallImageSize = 56.dp
        val listItemHeight = 72.dp
    }

    /** Drawable ids of the icons and images callers show. */
    object Icons {
        val account = DrawableIds.ic_profile
        val alert = DrawableIds.ic_warning_circle
        val arrowBack = DrawableIds.ic_chevron_left
        val directionLeft = DrawableIds.ic_chevron_left
        val battery = DrawableIds.ic_battery
        val bookmark = DrawableIds.ic_save
        val cancelled = DrawableIds.ic_close
        val check = DrawableIds.ic_tick
        val checkmark = DrawableIds.ic_tick
        val chevronRight = DrawableIds.ic_chevron_right
        val trailingIcon = DrawableIds.ic_chevron_right
        val criticalError = DrawableIds.ic_error_circled
        val error = DrawableIds.ic_error
        val loadingError = DrawableIds.ic_error
        val genericError = DrawableIds.ic_smiley_x_eyes
        val serverOutage = DrawableIds.ic_construction
        val noConnection = DrawableIds.ic_no_internet
        val discover = DrawableIds.ic_for_you
        val editStations = DrawableIds.ic_edit
        val emailSent = DrawableIds.ic_envelope
        val marketing = DrawableIds.ic_envelope
        val episode = DrawableIds.ic_podcast
        val favouriteStation = DrawableIds.ic_heart
        val heart = DrawableIds.ic_heart
        val heartFilled = DrawableIds.ic_heart_active
        val unfavouriteStation = DrawableIds.ic_heart_active
        val filter = DrawableIds.ic_filter
        val followShow = DrawableIds.ic_plus
        val plus = DrawableIds.ic_plus
        val unfollowShow = DrawableIds.ic_tick
        val help = DrawableIds.ic_content
        val relevantContent = DrawableIds.ic_content
        val hiddenIcon = DrawableIds.ic_eye_closed
        val passwordHidden = DrawableIds.ic_eye_closed
        val passwordHiddenIcon = DrawableIds.ic_eye_closed
        val visibleIcon = DrawableIds.ic_eye
        val passwordVisible = DrawableIds.ic_eye
        val passwordVisibleIcon = DrawableIds.ic_eye
        val highlightBadge = DrawableIds.ic_star
        val icon = DrawableIds.ic_fallback_image
        val emptyImagePlaceholder = DrawableIds.ic_fallback_image
        val library = DrawableIds.ic_library
        val live = DrawableIds.ic_broadcast_filled
        val location = DrawableIds.ic_location
        val updateLocation = DrawableIds.ic_location
        val region = DrawableIds.ic_region
        val onAir = DrawableIds.ic_on_air
        val play = DrawableIds.ic_play_filled
        val playCircleFilled = DrawableIds.ic_play_filled
        val pause = DrawableIds.ic_pause_filled
        val stop = DrawableIds.ic_stop_filled
        val playStopEnabled = DrawableIds.ic_play
        val playStopDisabled = DrawableIds.ic_play
        val playStopSelected = DrawableIds.ic_stop_filled
        val podcastsIconSelected = DrawableIds.ic_on_demand_active
        val podcastsIconUnselected = DrawableIds.ic_on_demand
        val searchIconSelected = DrawableIds.ic_search_active
        val searchIconUnselected = DrawableIds.ic_search
        val search = DrawableIds.ic_search
        val preferences = DrawableIds.ic_settings
        val premium = DrawableIds.ic_crown
        val privacy = DrawableIds.ic_lock
        val report = DrawableIds.ic_warning_circle
        val saveEpisode = DrawableIds.ic_save
        val removeEpisode = DrawableIds.ic_save_filled
        val show = DrawableIds.ic_show
        val sleepTimer = DrawableIds.ic_sleep_timer
        val timer = DrawableIds.ic_sleep_timer
        val sleepTimerActive = DrawableIds.ic_sleep_timer_filled
        val sleepTimerEnabled = DrawableIds.ic_sleep_timer_filled
        val timerActive = DrawableIds.ic_sleep_timer_filled
        val tracklist = DrawableIds.ic_tracklist
        val trash = DrawableIds.ic_bin

        // Names the callers use that carry no meaning of their own.
        val C3 = DrawableIds.ic_fallback_image
        val G1 = DrawableIds.ic_fallback_image
        val M3 = DrawableIds.ic_fallback_image
        val S1 = DrawableIds.ic_fallback_image
    }

    /** Tints callers read as fixed colors. */
    object IconColors {
        val podcasts = pink
        val radioShows = cyan
    }

    object Colors {
        object Elements {
            val ACTIVE = purple500
            val BACKGROUND = neutral50
            val BORDER_INACTIVE = neutral150
            val BORDER_ONLY_ACTIVE = purple300
        }
    }
}

/** Icons of the action buttons (save, follow, edit...). */
class ActionColors {
    val editIcon = DrawableIds.ic_edit
    val followIcon = DrawableIds.ic_tick
    val unfollowIcon = DrawableIds.ic_plus
    val saveIcon = DrawableIds.ic_save
    val removeIcon = DrawableIds.ic_bin
    val premiumIcon = DrawableIds.ic_crown
    val noAdBreakIcon = DrawableIds.ic_no_ad_break
}

/** The text style groups callers read, each built on a style of [Typography]. */
class ThemeTypography(t: Typography) {
    private val bodyBase = t.body.mediumMedium
    private val labelBase = t.label.smallSemiBold
    private val actionBase = t.action.mediumBold
    private val headingBase = t.heading.smallBold

    val body = TextStyles(bodyBase, t)
    val bodyText = body
    val bodyRockwell = body
    val text = body
    val message = body
    val styles = body
    val caption = TextStyles(t.body.smallMedium, t)
    val captions = caption
    val details = caption
    val label = TextStyles(labelBase, t)
    val labels = label
    val pillStyles = label
    val action = TextStyles(actionBase, t)
    val button = action
    val buttons = action
    val buttonStyles = action
    val link = action
    val dimens = action
    val heading = TextStyles(headingBase, t)
    val headings = heading
    val title = heading
    val titles = heading
    val header = heading
    val banner = heading
    val card = heading
    val primary = heading
    val headline5 = heading
    val textStyles = heading

    val body2: TextStyle = t.body.smallMedium
    val bodyTwo: TextStyle = body2
    val bodyRegular: TextStyle = bodyBase.copy(fontWeight = FontWeight.Normal)
    val h6: TextStyle = headingBase
    val headline: TextStyle = t.heading.mediumBold
    val miniInfo: TextStyle = t.label.extraSmallSemiBold
    val captionTrapezeLight: TextStyle = labelBase.copy(fontWeight = FontWeight.Light)
}

/** One group: its own style under plain names, with weight, size and heading variants. */
class TextStyles(base: TextStyle, t: Typography) {
    val base = base
    val style = base
    val textStyle = base
    val text = base
    val standard = base
    val bodyStyle = base
    val paragraph = base
    val descriptionStyle = base
    val listItem = base
    val short = base
    val m = base
    val primary = base
    val secondary = base
    val tonal = base
    val body = base
    val action = base
    val label = base

    val regular = base.copy(fontWeight = FontWeight.Normal)
    val emptyStateMessage = regular
    val medium = base.copy(fontWeight = FontWeight.Medium)
    val mediumMedium = medium
    val subtitle = medium
    val semiBold = base.copy(fontWeight = FontWeight.SemiBold)
    val value = semiBold
    val bold = base.copy(fontWeight = FontWeight.Bold)
    val emphasis = bold
    val emphasized = bold
    val mediumBold = bold
    val body2Bold = bold
    val sectionHeader = bold
    val title = bold
    val titleStyle = bold
    val heading = bold
    val headerStyle = bold
    val sectionTitle = bold
    val emptyStateTitle = bold
    val episodeTitle = bold
    val compact = bold.copy(lineHeight = base.fontSize)

    val small = base.copy(fontSize = base.fontSize * 0.85f)
    val smallBold = small.copy(fontWeight = FontWeight.Bold)
    val smallSemiBold = small.copy(fontWeight = FontWeight.SemiBold)
    val large = base.copy(fontSize = base.fontSize * 1.25f)
    val l = large
    val l1 = large
    val extraSmall = t.label.extraSmallSemiBold
    val tag = t.label.extraSmallBold
    val caption = t.label.smallSemiBold
    val captionStyle = caption
    val discName = t.label.smallBold
    val style12 = base.copy(fontSize = 12.sp)
    val smallButton = t.action.smallSemiBold
    val link = base.copy(textDecoration = TextDecoration.Underline)
    val linkStyle = link

    val b1 = t.body.mediumMedium
    val b2 = t.body.smallMedium
    val b3 = t.label.smallSemiBold
    val h1 = t.heading.largeBold
    val h4 = t.heading.mediumBold
    val h5 = t.heading.smallBold
    val h5Bold = h5
}
