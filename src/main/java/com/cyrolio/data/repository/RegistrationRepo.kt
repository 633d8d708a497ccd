/*
 * Gathers registration answers that arrive in separate steps and publishes them as one complete
 * UserData flow. Each setter writes its own MutableStateFlow, in any order, and
 * getRegistrationUserData combines all five. It stays silent until every field is non-null, then
 * emits a new UserData whenever any field changes. The birth date is always written as a whole
 * through one setter.
 */
package com.cyrolio.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapNotNull
import app.model.Gender

class RegistrationRepo {

    /**
     * Null marks a field not yet entered; nothing is emitted while any one of these five stays
     * null.
     */
    private val nameState = MutableStateFlow<String?>(null)
    private val birthYearState = MutableStateFlow<Int?>(null)
    private val birthMonthState = MutableStateFlow<Int?>(null)
    private val birthDayState = MutableStateFlow<Int?>(null)
    private val genderState = MutableStateFlow<Gender?>(null)

    // Emits only once every registration field has been set.
    val getRegistrationUserData: Flow<UserData>
        get() = combine(
            nameState, birthYearState, birthMonthState, birthDayState, genderState
        ) { name, birthYear, birthMonth, birthDay, gender ->
            if (name != null && birthYear != null && birthMonth != null && birthDay != null && gender != null) {
                UserData(name, birthYear, birthMonth, birthDay, gender)
            } else null
        }.mapNotNull { it }

    fun setUserBirthDate(birthYear: Int, birthMonth: Int, birthDay: Int) {
        birthYearState.value = birthYear
        birthMonthState.value = birthMonth
        birthDayState.value = birthDay
    }

    fun setUserGender(newGender: Gender) {
        genderState.value = newGender
    }

    fun setUserName(newName: String) {
        nameState.value = newName
    }

    data class UserData(
        val name: String,
        val birthYear: Int,
        val birthMonth: Int,
        val birthDay: Int,
        val gender: Gender
    )
}
