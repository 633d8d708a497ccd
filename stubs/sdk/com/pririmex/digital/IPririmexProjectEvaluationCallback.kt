// Stand-in for the survey SDK's evaluation callback (no registry serves that SDK).
package com.pririmex.digital

interface IPririmexProjectEvaluationCallback {
    fun run(targetingResults: Map<String, TargetingResult>)
}
