package com.cyrolio.design.util

/**
 * The loading state under the name many callers use. Any LoadingState equals any other: it is
 * the one UiState.Loading object.
 */
typealias LoadingState = UiState.Loading
