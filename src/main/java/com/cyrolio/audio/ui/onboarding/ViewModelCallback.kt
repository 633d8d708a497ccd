/*
 * Runs one of five view-model actions chosen by methodIndex, casting the stored ViewModel to the
 * type that action needs. A ViewModel of a different type makes the cast throw ClassCastException.
 * Most branches flip state values to hide an error or a prompt, or to mark a flow finished.
 */
package com.cyrolio.audio.ui.onboarding

import androidx.lifecycle.ViewModel
import com.cyrolio.audio.StringRes
import app.theme.AppTheme as AppTheme2

class ViewModelCallback(
    private val viewModel: ViewModel,
    private val methodIndex: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (methodIndex) {
            0 -> {
                val failureViewModel = viewModel as FailureViewModel
                // Retry while attempts remain, otherwise show the final error
                if (failureViewModel.retryCount++ < 1) {
                    failureViewModel.submitOnboardingTags()
                } else {
                    failureViewModel.imageRes.value = AppTheme2.illustrations.error
                    failureViewModel.titleRes.value = StringRes.error_something_is_not_working
                    failureViewModel.messageRes.value = StringRes.error_choose_later
                    failureViewModel.canRetry.value = false
                }
            }
            1 ->
                (viewModel as EmailMarketingRegistrationViewModel).state.value =
                    EmailMarketingRegistrationViewModel.STATE.FINISHED
            2 -> (viewModel as EnterPostcodeViewModel).showError.value = false
            3 -> (viewModel as OnboardingGenresViewModel).showError.value = false
            else -> {
                // Every index other than 0 to 3 lands here, and the branch both hides the prompt
                // and records it as dismissed.
                val promptViewModel = viewModel as PostcodePromptViewModel
                promptViewModel.showPrompt.value = false
                promptViewModel.promptDismissed.value = true
            }
        }
    }
}
