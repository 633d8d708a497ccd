/*
 * Supplies five composable content lambdas chosen by caseIndex, each using captured as its click
 * handler or content. Cases 0 to 3 each wrap one button: the library tooltip, two icon buttons
 * with onboarding icons, and a see-all button. The last case wraps marketing preferences content
 * in a provider that swaps LocalUriHandler for a remembered SafeUriHandler. p2 is always the
 * composer, p3 holds the changed flags in every case except 0, and only the last case reads the
 * receiver p1.
 */
package com.cyrolio.audio.ui.foryou

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import com.cyrolio.audio.ui.onboarding.OnboardingPostcodeLambdas
import com.cyrolio.audio.ui.onboarding.OnboardingPreviewLambdas
import com.cyrolio.audio.ui.podcasts.SeeAllButton
import com.cyrolio.audio.ui.settings.marketingpreferences.MarketingPreferencesContent
import com.cyrolio.design.util.SafeUriHandler

/**
 * Composable content lambdas taking a receiver, a composer and the changed flags,
 * selected by [caseIndex].
 */
class ForYouLambda(
    val captured: Function<*>,
    val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (caseIndex) {
            // Case 0 never skips; it ignores the changed flags and always calls MyLibraryTooltip.
            0 -> {
                val composer = p2 as Composer
                MyLibraryTooltip(captured as Function0<Unit>, composer, 0)
            }
            1 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The 0x11 mask keeps bits 0 and 4, and 16 means no input changed, so the group is
                // skipped when the composer allows it.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    IconButton(
                        captured as Function0<Unit>,
                        null,
                        false,
                        null,
                        null,
                        OnboardingPostcodeLambdas.iconContent,
                        composer,
                        196608,
                        30
                    )
                }
            }
            2 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // This uses the same skip test as case 1, but the button shows the icon from
                // OnboardingPreviewLambdas.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    IconButton(
                        captured as Function0<Unit>,
                        null,
                        false,
                        null,
                        null,
                        OnboardingPreviewLambdas.iconContent,
                        composer,
                        196608,
                        30
                    )
                }
            }
            3 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // This uses the same skip test, and captured becomes the see-all button's click
                // handler.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    SeeAllButton(captured as Function0<Unit>, composer, 0)
                }
            }
            else -> {
                // Only this case uses the receiver. When its bits in changed are still 0,
                // composer.changed(scope) fills in 4 or 2.
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.changed(scope)) 4 else 2)
                }
                // The 0x13 mask also includes bit 1, so 18 (16 + 2) means the scope is unchanged.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val context = composer.consume(LocalContext)
                    val currentUriHandler = composer.consume(LocalUriHandler)
                    // The SafeUriHandler is built from the context and the current handler only on
                    // the first pass, when the slot holds Composer.Empty, and is reused after
                    // that.
                    composer.startReplaceGroup(1968786791)
                    var rememberedValue = composer.rememberedValue()
                    if (rememberedValue == Composer.Empty) {
                        rememberedValue = SafeUriHandler(context, currentUriHandler)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val safeUriHandler = rememberedValue as SafeUriHandler
                    composer.endReplaceGroup()
                    // Content of the sheet sees the safe handler as its LocalUriHandler
                    CompositionLocalProvider(
                        LocalUriHandler provides safeUriHandler,
                        rememberComposableLambda(
                            2061731081, true,
                            MarketingPreferencesContent(
                                1,
                                captured as Function3<Any?, Any?, Any?, Any?>, scope
                            ),
                            composer, 54
                        ),
                        composer, ProvidedValue.`$stable` or 0x30
                    )
                }
            }
        }
    }
}
