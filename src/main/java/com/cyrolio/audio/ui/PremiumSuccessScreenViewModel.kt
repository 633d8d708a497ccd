/*
 * Gives a screen the presenters feature flag and a flow of the user's first name.
 */
package com.cyrolio.audio.ui

import androidx.lifecycle.ViewModel
import com.cyrolio.data.UserManager
import app.podcast2.FeatureFlagRepository
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class PremiumSuccessScreenViewModel(
  userManager: UserManager,
  featureFlagRepo: FeatureFlagRepository,
) : ViewModel() {

  val presentersEnabled = featureFlagRepo.getPresentersEnabled()

  val userName = userManager.getUserFlow()
    .filterNotNull()
    .map { user -> user.firstname }
}
