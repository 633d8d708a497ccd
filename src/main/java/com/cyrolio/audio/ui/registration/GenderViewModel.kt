/*
 * Holds the registration gender choice in two state flows, the selected Gender and the last custom
 * text, and derives the screen's radio items, text field and Continue flag from them. Every change
 * goes through updateGender, which sets the local flow and writes the same value to the
 * repository.
 */
package com.cyrolio.audio.ui.registration

import androidx.lifecycle.ViewModel
import com.cyrolio.audio.StringRes
import com.cyrolio.data.repository.RegistrationRepo
import com.cyrolio.design.component.RadioButtonData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import app.model.FemaleGender
import app.model.Gender
import app.model.MaleGender
import app.model.NotSpecifiedGender
import app.model.OtherItem
import app.model.UnknownGender

@HiltViewModel
class GenderViewModel @Inject constructor(private val repository: RegistrationRepo) : ViewModel() {
    private val userGender = MutableStateFlow<Gender>(UnknownGender)
    private val otherGenderText = MutableStateFlow("")

    /**
     * Emits the custom text only while the selection is an OtherItem, and null otherwise. For the
     * other choices the field is hidden but the text is kept.
     */
    val otherGenderString = otherGenderText.combine(userGender) { text, gender ->
        text.takeIf { gender is OtherItem }
    }

    /**
     * Rebuilt whenever either flow changes. Suppose "abc" is typed, then Woman is chosen, then the
     * custom item again: it reapplies the stored text, restoring OtherItem("abc"). A first click
     * gives OtherItem("").
     */
    val radioButtons = userGender.combine(
        otherGenderText
    ) { gender, customGender ->
        listOf(
            RadioButtonData(
                textId = StringRes.gender_woman,
                selected = gender is FemaleGender
            ) {
                updateGender(FemaleGender)
            },
            RadioButtonData(
                textId = StringRes.gender_man,
                selected = gender is MaleGender
            ) {
                updateGender(MaleGender)
            },
            RadioButtonData(
                textId = StringRes.gender_non_binary,
                selected = gender is NotSpecifiedGender
            ) {
                updateGender(NotSpecifiedGender)
            },
            RadioButtonData(
                textId = StringRes.gender_custom,
                selected = gender is OtherItem,
                clickAction = { updateOtherGenderString(customGender) }
            )
        )
    }

    val hasUserSelectedGender = userGender.map { gender -> gender !is UnknownGender }

    fun updateGender(newGender: Gender) {
        userGender.value = newGender
        repository.setUserGender(newGender)
    }

    fun ratherNotSayGender() {
        updateGender(UnknownGender)
    }

    /**
     * Runs on every edit of the field, so each keystroke is saved to the repository as a new
     * OtherItem.
     */
    fun updateOtherGenderString(newValue: String) {
        otherGenderText.value = newValue
        updateGender(OtherItem(newValue))
    }
}
