package com.cyrolio.audio.ui.search

// Default content type for every item: none.
private val SearchResultsViewNullKey: (Any?) -> Nothing? = { null }
