package com.cyrolio.design.util

/**
 * Either Loading or Data with a value; Loading fits every UiState<T>.
 */
sealed class UiState<out T> {
    data class Data<out T>(val value: T) : UiState<T>()
    data object Loading : UiState<Nothing>()
}
