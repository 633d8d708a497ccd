/*
 * Orders stations by name ignoring case, so "abc" sorts before "Bcd".
 */
package com.cyrolio.domain.usecase

import app.model.Station

class StationNameComparator: Comparator<Station> {
    override fun compare(o1: Station, o2: Station): Int {
        val o1name= o1.name.lowercase()
        val o2name= o2.name.lowercase()

        return compareValues(o1name, o2name)
    }
}
