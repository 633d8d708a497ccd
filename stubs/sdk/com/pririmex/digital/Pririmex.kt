// Stand-in for the in-app survey/intercept SDK's entry point (no registry serves that SDK). The
// survey service, which defines the projects' intercepts and their targeting, is not rebuilt: the
// stand-in keeps whether a project was initialised and the custom properties, and evaluates no
// intercepts.
package com.pririmex.digital

import android.content.Context

class Pririmex private constructor() {
    val properties = Properties()
    private var projectId: String? = null

    fun initializeProject(brandId: String, projectId: String, context: Context) {
        this.projectId = projectId
    }

    /** Hands the callback one result per intercept of the project; none are defined here. */
    fun evaluateProject(callback: IPririmexProjectEvaluationCallback) {
        checkNotNull(projectId) { "initializeProject has not been called" }
        callback.run(emptyMap())
    }

    /** Only intercepts that evaluated as passed can be displayed; there are none here. */
    fun displayIntercept(context: Context, interceptId: String): Boolean = false

    companion object {
        private val instance = Pririmex()

        @JvmStatic
        fun instance(): Pririmex = instance
    }
}
