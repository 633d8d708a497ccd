// Stand-in for the survey SDK's custom targeting properties (no registry serves that SDK).
package com.pririmex.digital

class Properties {
    private val numbers = java.util.concurrent.ConcurrentHashMap<String, Double>()

    fun getNumber(key: String): Double? = numbers[key]

    fun setNumber(key: String, value: Double) {
        numbers[key] = value
    }
}
