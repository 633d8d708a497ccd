/*
 * Replays one of two card composables from captured arguments, acting as a composable body that
 * takes a composer and a changed mask. The constructor picks the target: the Modifier constructor
 * sets variant 0 and renders BallWithImage, while the Dp constructor sets variant 1 and renders
 * PodcastCard. Both variants share the same fields, so several fields change meaning between them,
 * and invoke casts modifierOrSize to Modifier or Dp according to variant.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CardContentLambda implements Function2 {
    // 0 calls BallWithImage, 1 calls PodcastCard
    public final int variant;
    // a Modifier for variant 0, a Dp for variant 1
    public final Object modifierOrSize;
    public final String imageUrlOrTitle;
    public final String textUnderImageOrSubtitle;
    public final boolean showPremiumCrownOrEnabled;
    public final boolean hasPlayingEffectOrHideSubtitle;
    /**
     * maxLines is the only int field that keeps one meaning in both variants.
     */
    public final int maxLines;
    /**
     * Variant 0 stores the minimum line count here and passes it straight to BallWithImage;
     * variant 1 stores its changed mask here.
     */
    public final int minLinesOrChanged;
    public final Function0 onClick;
    /**
     * Variant 0 stores its changed mask here, which gets bit 0 set before updateChangedFlags;
     * variant 1 stores its default mask here.
     */
    public final int changedOrDefaultFlags;

    public CardContentLambda(Modifier modifier, String imageUrl, String textUnderImage, boolean showPremiumCrown, boolean hasPlayingEffect, int maxLines, int minLines, Function0 onClick, int changed) {
        this.variant = 0;
        this.modifierOrSize = modifier;
        this.imageUrlOrTitle = imageUrl;
        this.textUnderImageOrSubtitle = textUnderImage;
        this.showPremiumCrownOrEnabled = showPremiumCrown;
        this.hasPlayingEffectOrHideSubtitle = hasPlayingEffect;
        this.maxLines = maxLines;
        this.minLinesOrChanged = minLines;
        this.onClick = onClick;
        this.changedOrDefaultFlags = changed;
    }

    /**
     * In this variant minLinesOrChanged holds the changed mask, which gets bit 0 set before
     * updateChangedFlags. changedOrDefaultFlags holds the default mask and is passed unmodified as
     * the last argument.
     */
    public CardContentLambda(Dp size, String title, String subtitle, boolean enabled, boolean hideSubtitle, int maxLines, Function0 onClick, int changed, int defaultFlags) {
        this.variant = 1;
        this.modifierOrSize = size;
        this.imageUrlOrTitle = title;
        this.textUnderImageOrSubtitle = subtitle;
        this.showPremiumCrownOrEnabled = enabled;
        this.hasPlayingEffectOrHideSubtitle = hideSubtitle;
        this.maxLines = maxLines;
        this.onClick = onClick;
        this.minLinesOrChanged = changed;
        this.changedOrDefaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        // Any value other than 0 falls to the PodcastCard branch; only the two constructors set
        // the field, so it is either 0 or 1.
        switch (this.variant) {
            case 0:
                num.intValue();
                // BallWithImage takes no default mask, so a single mask is passed; for example, a
                // captured mask of 2 reaches it as updateChangedFlags(3).
                BallComposablesKt.BallWithImage((Modifier) this.modifierOrSize, this.imageUrlOrTitle, this.textUnderImageOrSubtitle, this.showPremiumCrownOrEnabled, this.hasPlayingEffectOrHideSubtitle, this.maxLines, this.minLinesOrChanged, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedOrDefaultFlags | 1));
                return Unit.INSTANCE;
            default:
                num.intValue();
                PodcastCardKt.PodcastCard_OCqH9h0((Dp) this.modifierOrSize, this.imageUrlOrTitle, this.textUnderImageOrSubtitle, this.showPremiumCrownOrEnabled, this.hasPlayingEffectOrHideSubtitle, this.maxLines, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.minLinesOrChanged | 1), this.changedOrDefaultFlags);
                return Unit.INSTANCE;
        }
    }
}
