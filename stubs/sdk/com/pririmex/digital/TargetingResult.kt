// Stand-in for the survey SDK's targeting result of one intercept (no registry serves that SDK).
package com.pririmex.digital

class TargetingResult(private val passed: Boolean) {
    fun passed(): Boolean = passed
}
