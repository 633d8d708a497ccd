/*
 * Holds a single pending scroll-to-top request as a StateFlow until clearScrollToTop sets it back
 * to null.
 */
package com.cyrolio.audio.ui.navigation

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ScrollToTopViewModel : ViewModel() {

    private val _scrollToTop = MutableStateFlow<BottomNavItem?>(null)
    val scrollToTop = _scrollToTop.asStateFlow()

    fun scrollToTop(bottomNavItem: BottomNavItem) {
        // A request is dropped while another is still pending, because null means none is waiting.
        _scrollToTop.compareAndSet(null, bottomNavItem)
    }

    fun clearScrollToTop() {
        _scrollToTop.value = null
    }
}
