/*
 * Orders stations by their position among TOP_STATIONS ids. An id not in that list gets index -1
 * and sorts before every listed one.
 */
package com.cyrolio.domain.usecase

import app.model.Station
import app.model.getIds

class TopStationOrderComparator : Comparator<Station> {
    override fun compare(o1: Station, o2: Station): Int {
        val first= GetStationsWithAppsUseCase.TOP_STATIONS.getIds().indexOf(o1.id)
        val second= GetStationsWithAppsUseCase.TOP_STATIONS.getIds().indexOf(o2.id)

        return compareValues(first, second)
    }
}
