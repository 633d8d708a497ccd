/*
 * Reduces listening-progress entities to (id, type) pairs in list order, keeping any duplicates.
 */
package com.cyrolio.audio.ui.foryou

import com.cyrolio.data.db.entity.ListeningProgressEntity
import com.cyrolio.domain.model.ListeningProgressType

internal fun List<ListeningProgressEntity>.toProgressTypePairs(): List<Pair<Int, ListeningProgressType>> =
    map { it.id to it.type }
