/*
 * Wraps the premium upsell image fetch in a cold flow, and combines a fetched response with the
 * user into a PremiumUpsellCard.
 */
package com.cyrolio.audio.ui.foryou

import kotlinx.coroutines.flow.flow
import app.model.User
import upsell.PremiumUpsellImages

internal fun ForYouViewModel.fetchPremiumUpsellCardFlow() =
    flow {
        emit(premiumUpsellRepo.getPremiumUpsellImages())
    }

internal suspend fun ForYouViewModel.premiumUpsellCardOf(
    response: PremiumUpsellImages,
    user: User
) = ForYouSection.PremiumUpsellCard(response.overlapping, response.grid, userManager.isPremiumEnabled(), user.hasUsedPremiumTrial)
