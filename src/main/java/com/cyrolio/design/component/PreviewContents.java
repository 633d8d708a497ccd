/*
 * Supplies fourteen preview bodies from one Function2 class. Each static instance fixes an index
 * from 0 to 13, and invoke switches on that index to render the matching preview with the given
 * Composer and changed mask. Index 0 returns the bottom sheet window insets instead of Unit. The
 * other indexes draw benefit cards, a calendar, a premium icon, continue-listening cards, episode
 * list items or station discs. Callbacks made inside a preview are kept in the composition through
 * rememberedValue and updateRememberedValue, so later compositions reuse the same objects.
 */
package com.cyrolio.design.component;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.BottomSheetDefaults;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.cyrolio.audio.ui.settings.marketingpreferences.MarketingPreferenceCallbacks;
import com.cyrolio.design.util.LoadingState;
import com.cyrolio.design.util.UiStateKt;
import composition.CompositionCache;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.time.DurationUnit;
import app.resource.StringIds;
import app.theme.ActionColors;
import app.theme.AppTheme;

public final class PreviewContents implements Function2 {

    /**
     * Index 0 is the only instance whose invoke returns something other than Unit.
     */
    public static final PreviewContents bottomSheetInsetsPreview = new PreviewContents(0);

    public static final PreviewContents premiumBenefitCardPreview = new PreviewContents(1);

    public static final PreviewContents premiumBenefitSectionPreview = new PreviewContents(2);

    public static final PreviewContents rayoComponentsPreviewFirst = new PreviewContents(3);

    public static final PreviewContents rayoComponentsPreviewSecond = new PreviewContents(4);

    public static final PreviewContents rayoCalendarPreview = new PreviewContents(5);

    public static final PreviewContents premiumIconPreview = new PreviewContents(6);

    public static final PreviewContents continueListeningPreview = new PreviewContents(7);

    public static final PreviewContents continueListeningActivePreview = new PreviewContents(8);

    public static final PreviewContents episodeListItemPreview = new PreviewContents(9);

    public static final PreviewContents episodeListItemWrappedPreview = new PreviewContents(10);

    public static final PreviewContents episodeListItemSelectedPreview = new PreviewContents(11);

    public static final PreviewContents longerStationDiscPreview = new PreviewContents(12);

    public static final PreviewContents stationDiscPreview = new PreviewContents(13);

    /**
     * This value selects the branch in invoke. Any value without its own case takes the default
     * branch, so 13 and 99 both draw the "Radio Station" disc.
     */
    public final int index;

    public PreviewContents(int index) {
        this.index = index;
    }

    // Each instance renders the preview content selected by its index.
    @Override
    public final Object invoke(Object p0, Object p1) {
        // Every branch casts p0 to Composer. Index 0 unboxes p1 and ignores it, while every other
        // branch reads the low two bits of p1 to decide whether to skip.
        switch (index) {
            case 0: {
                Composer composer = (Composer) p0;
                ((Number) p1).intValue();
                // The insets lookup sits in its own replace group so its slots stay apart from the
                // caller's. The result is returned rather than drawn, making this body a
                // composable that yields WindowInsets.
                composer.startReplaceGroup(-262639423);
                WindowInsets windowInsets = BottomSheetDefaults.INSTANCE.getWindowInsets(composer, 6);
                composer.endReplaceGroup();
                return windowInsets;
            }
            case 1: {
                Composer composer = (Composer) p0;
                // If the low two bits of the mask equal 2 and the composer is skipping, the body
                // is skipped. For example, mask 6 gives 6 & 3 = 2 and skips, while mask 0 or 1
                // always draws. All branches except index 0 open with this check.
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The title and description are looked up from string resources on each
                    // composition. The icon id comes from AppTheme.actionColors.noAdBreakIcon, and
                    // the card's first argument is null.
                    String titleString = StringResources_androidKt.stringResource(StringIds.premium_benefit_no_ad_break_title, composer, 0);
                    String descriptionString = StringResources_androidKt.stringResource(StringIds.premium_benefit_no_ad_break_description, composer, 0);
                    BenefitCardKt.BenefitCard(null, titleString, descriptionString, AppTheme.actionColors.noAdBreakIcon, composer, 3072, 1);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The array is filled in order: no-ad-break, on-demand-specials,
                    // exclusive-stations. listOf keeps that order in the list passed to
                    // BenefitSection.
                    Benefit[] benefits = new Benefit[3];
                    String titleString2 = StringResources_androidKt.stringResource(StringIds.premium_benefit_no_ad_break_title, composer, 0);
                    String descriptionString2 = StringResources_androidKt.stringResource(StringIds.premium_benefit_no_ad_break_description, composer, 0);
                    // actionColors is read once and supplies all three icon ids.
                    ActionColors actionColors = AppTheme.actionColors;
                    int noAdBreakIcon = actionColors.noAdBreakIcon;
                    benefits[0] = new Benefit(titleString2, descriptionString2, noAdBreakIcon);
                    String titleString3 = StringResources_androidKt.stringResource(StringIds.premium_benefit_on_demand_specials_title, composer, 0);
                    String descriptionString3 = StringResources_androidKt.stringResource(StringIds.premium_benefit_on_demand_specials_description, composer, 0);
                    int onDemandSpecialsIcon = actionColors.onDemandSpecialsIcon;
                    benefits[1] = new Benefit(titleString3, descriptionString3, onDemandSpecialsIcon);
                    String titleString4 = StringResources_androidKt.stringResource(StringIds.premium_benefit_exclusive_stations_title, composer, 0);
                    String descriptionString4 = StringResources_androidKt.stringResource(StringIds.premium_benefit_exclusive_stations_description, composer, 0);
                    int exclusiveStationsIcon = actionColors.exclusiveStationsIcon;
                    benefits[2] = new Benefit(titleString4, descriptionString4, exclusiveStationsIcon);
                    // The section receives null as its first argument and the three-element list
                    // as its second.
                    BenefitSectionKt.BenefitSection(null, CollectionsKt.listOf(benefits), composer, 0, 1);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The calendar always receives the same fixed CalendarSpinnerDate, so this
                    // preview does not depend on the current day.
                    CalendarSpinnerDate calendarSpinnerDate = new CalendarSpinnerDate(2023, 5, 26);
                    // Three callbacks are cached in one replace group. The first slot is read with
                    // rememberedValue, and the later slots are read with
                    // CompositionCache.nextRememberedValue under their own keys. Whenever a slot
                    // holds the l_2.b sentinel, a new callback is created and stored. Slots are
                    // matched by position, so reordering these reads would pair them with the
                    // wrong callbacks on later compositions.
                    composer.startReplaceGroup(-384810426);
                    Object remembered = composer.rememberedValue();
                    androidx.compose.runtime.k_2 empty = androidx.compose.runtime.l_2.b;
                    if (remembered == empty) {
                        remembered = new MarketingPreferenceCallbacks(6);
                        composer.updateRememberedValue(remembered);
                    }
                    // The slot order is MarketingPreferenceCallbacks(6), then ActionLambda(1),
                    // then MarketingPreferenceCallbacks(7). The last one is cast to ut.l_2 inline,
                    // where it becomes RayoCalendar's fourth argument.
                    ut.l_2 firstCallback = (ut.l_2) remembered;
                    remembered = CompositionCache.nextRememberedValue(composer, -384809338);
                    if (remembered == empty) {
                        remembered = new ActionLambda(1);
                        composer.updateRememberedValue(remembered);
                    }
                    ut.a_2 secondCallback = (ut.a_2) remembered;
                    remembered = CompositionCache.nextRememberedValue(composer, -384807898);
                    if (remembered == empty) {
                        remembered = new MarketingPreferenceCallbacks(7);
                        composer.updateRememberedValue(remembered);
                    }
                    // The group is closed before RayoCalendar is called, so the calendar's own
                    // slots fall outside it.
                    composer.endReplaceGroup();
                    RayoCalendarKt.RayoCalendar(firstCallback, calendarSpinnerDate, secondCallback, (ut.l_2) remembered, composer, 3462);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The icon's painter comes from AppTheme.actionColors.premiumIcon, and its
                    // tint comes from the neutral color returned by getColors. Null is passed for
                    // the two arguments between the painter and the tint.
                    AppTheme appTheme = AppTheme.INSTANCE;
                    IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(AppTheme.actionColors.premiumIcon, composer, 6), null, null,
                            appTheme.getColors(composer, 6).getNeutral1000to0_0d7_KjU(), composer, 48, 4);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The duration object wraps a value built from 3 and DurationUnit.DAYS. It
                    // becomes the card's fourth argument.
                    long toDuration = du.f_2.toDuration(3, DurationUnit.DAYS);
                    du.d_2 duration = new du.d_2(toDuration);
                    // Four click callbacks, ActionLambda 12 through 15, are remembered in this
                    // group in a fixed order. The first three are cast from their slots, and the
                    // fourth is cast inline in the card call.
                    composer.startReplaceGroup(1191816795);
                    Object remembered = composer.rememberedValue();
                    androidx.compose.runtime.k_2 empty = androidx.compose.runtime.l_2.b;
                    if (remembered == empty) {
                        remembered = new ActionLambda(12);
                        composer.updateRememberedValue(remembered);
                    }
                    ut.a_2 firstCallback = (ut.a_2) remembered;
                    remembered = CompositionCache.nextRememberedValue(composer, 1191817723);
                    if (remembered == empty) {
                        remembered = new ActionLambda(13);
                        composer.updateRememberedValue(remembered);
                    }
                    ut.a_2 secondCallback = (ut.a_2) remembered;
                    remembered = CompositionCache.nextRememberedValue(composer, 1191818619);
                    if (remembered == empty) {
                        remembered = new ActionLambda(14);
                        composer.updateRememberedValue(remembered);
                    }
                    ut.a_2 thirdCallback = (ut.a_2) remembered;
                    remembered = CompositionCache.nextRememberedValue(composer, 1191819515);
                    if (remembered == empty) {
                        remembered = new ActionLambda(15);
                        composer.updateRememberedValue(remembered);
                    }
                    composer.endReplaceGroup();
                    // The title literal and the two empty strings are fixed sample text, and the
                    // values 3600 and 1000 are passed unchanged. Apart from the callbacks, the
                    // only difference from index 8 is the first boolean: false here and true
                    // there.
                    ContinueListeningCardKt.ContinueListeningCard_9Awgj30("The biggest hits, the biggest throwbacks with Jordan Blake",
                            "", "", duration, false, false, true, 3600L, 1000L, null, false, firstCallback, secondCallback, thirdCallback,
                            (ut.a_2) remembered, composer, 115040694, 28080, 1536);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    long toDuration = du.f_2.toDuration(3, DurationUnit.DAYS);
                    du.d_2 duration = new du.d_2(toDuration);
                    // This uses the same caching pattern as index 7, but with ActionLambda 16
                    // through 19 and different group keys. Each of the two previews therefore
                    // creates and keeps its own callback objects.
                    composer.startReplaceGroup(-1595580804);
                    Object remembered = composer.rememberedValue();
                    androidx.compose.runtime.k_2 empty = androidx.compose.runtime.l_2.b;
                    if (remembered == empty) {
                        remembered = new ActionLambda(16);
                        composer.updateRememberedValue(remembered);
                    }
                    ut.a_2 firstCallback = (ut.a_2) remembered;
                    remembered = CompositionCache.nextRememberedValue(composer, -1595579876);
                    if (remembered == empty) {
                        remembered = new ActionLambda(17);
                        composer.updateRememberedValue(remembered);
                    }
                    ut.a_2 secondCallback = (ut.a_2) remembered;
                    remembered = CompositionCache.nextRememberedValue(composer, -1595578980);
                    if (remembered == empty) {
                        remembered = new ActionLambda(18);
                        composer.updateRememberedValue(remembered);
                    }
                    ut.a_2 thirdCallback = (ut.a_2) remembered;
                    remembered = CompositionCache.nextRememberedValue(composer, -1595578084);
                    if (remembered == empty) {
                        remembered = new ActionLambda(19);
                        composer.updateRememberedValue(remembered);
                    }
                    composer.endReplaceGroup();
                    ContinueListeningCardKt.ContinueListeningCard_9Awgj30("The biggest hits, the biggest throwbacks with Jordan Blake",
                            "", "", duration, true, false, true, 3600L, 1000L, null, false, firstCallback, secondCallback, thirdCallback,
                            (ut.a_2) remembered, composer, 115040694, 28080, 1536);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // LoadingState.INSTANCE is passed directly as the first argument, with null as
                    // the second. Indexes 10 and 11 instead pass wrapped ShowItemData.
                    ShowEpisodeListItemKt.ShowEpisodeListItem(LoadingState.INSTANCE, null, composer, 54, 0);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    NotPlayed notPlayed = NotPlayed.INSTANCE;
                    // A single ActionLambda(26) callback is remembered here. The sentinel check
                    // reads l_2.b directly rather than through a local.
                    composer.startReplaceGroup(531302129);
                    Object remembered = composer.rememberedValue();
                    if (remembered == androidx.compose.runtime.l_2.b) {
                        remembered = new ActionLambda(26);
                        composer.updateRememberedValue(remembered);
                    }
                    ut.a_2 callback = (ut.a_2) remembered;
                    composer.endReplaceGroup();
                    // The data holds a sample image address, a title, the NotPlayed state and
                    // fixed sample values, with false as the boolean just before the callback.
                    ShowItemData showItemData = new ShowItemData(0, "https://media.radio.example/image/upload/v1628769999/shows/poojxw9op3wtq3dghklk.png",
                            "Casey Moore's Country; \nLainey Wilson, Jon Pardi & more", notPlayed, 200123L, false, false,
                            "mon 10 july", null, false, callback);
                    // wrapInUiState wraps the data before it reaches ShowEpisodeListItem, filling
                    // the same first parameter that index 9 fills with the loading state.
                    ShowEpisodeListItemKt.ShowEpisodeListItem(UiStateKt.wrapInUiState(showItemData), null, composer, 0, 2);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Played played = Played.INSTANCE;
                    // This differs from index 10 only in the Played state, the ActionLambda(27)
                    // callback and the boolean before the callback being true.
                    composer.startReplaceGroup(2038876626);
                    Object remembered = composer.rememberedValue();
                    if (remembered == androidx.compose.runtime.l_2.b) {
                        remembered = new ActionLambda(27);
                        composer.updateRememberedValue(remembered);
                    }
                    ut.a_2 callback = (ut.a_2) remembered;
                    composer.endReplaceGroup();
                    ShowItemData showItemData2 = new ShowItemData(0, "https://media.radio.example/image/upload/v1628769999/shows/poojxw9op3wtq3dghklk.png",
                            "Casey Moore's Country; \nLainey Wilson, Jon Pardi & more", played, 200123L, false, false,
                            "mon 10 july", null, true, callback);
                    ShowEpisodeListItemKt.ShowEpisodeListItem(UiStateKt.wrapInUiState(showItemData2), null, composer, 0, 2);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // TagDisc receives the longer label, false for both booleans, DiscSize.NORMAL
                    // and a remembered SimpleLambda(23) callback. The default branch uses a
                    // shorter label, true for both booleans and SimpleLambda(24).
                    DiscSize discSize = DiscSize.NORMAL;
                    composer.startReplaceGroup(975840176);
                    Object remembered = composer.rememberedValue();
                    if (remembered == androidx.compose.runtime.l_2.b) {
                        remembered = new SimpleLambda(23);
                        composer.updateRememberedValue(remembered);
                    }
                    ut.a_2 callback = (ut.a_2) remembered;
                    composer.endReplaceGroup();
                    TagDiscKt.TagDisc("Longer Radio Station", null, false, false, discSize, callback, composer, 224694);
                }
                return Unit.INSTANCE;
            }
            // The default branch serves index 13 and any other index without its own case.
            default: {
                Composer composer = (Composer) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    DiscSize discSize = DiscSize.NORMAL;
                    composer.startReplaceGroup(-1811566703);
                    Object remembered = composer.rememberedValue();
                    if (remembered == androidx.compose.runtime.l_2.b) {
                        remembered = new SimpleLambda(24);
                        composer.updateRememberedValue(remembered);
                    }
                    ut.a_2 callback = (ut.a_2) remembered;
                    composer.endReplaceGroup();
                    TagDiscKt.TagDisc("Radio Station", null, true, true, discSize, callback, composer, 224694);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
