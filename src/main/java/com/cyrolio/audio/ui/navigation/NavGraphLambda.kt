/*
 * A single-argument function whose caseIndex picks between two paths. Indexes 0 to 5 hand a
 * snackbar to the captured navController and then run onComplete. Every other index expects a
 * NavGraphBuilder and adds the Name, RegistrationStep, Gender and CreatePassword destinations, in
 * that order.
 */
package com.cyrolio.audio.ui.navigation

import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.navigation.NavGraphBuilder
import androidx.navigation.c0_2
import androidx.navigation.compose.composable
import com.cyrolio.design.component.Snackbar

// Cases 0-5 show a snackbar and run the callback; any other case builds the sign-up graph.
class NavGraphLambda(
     val navController: c0_2,
     val onComplete: () -> Unit,
     val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0, 1, 2 -> {
                val snackbar = p1 as Snackbar
                // The snackbar is passed on before onComplete runs, so the callback follows the
                // hand-over.
                setSnackbar(this.navController, snackbar)
                this.onComplete()
                return Unit
            }
            3, 4, 5 -> {
                val snackbar = p1 as Snackbar
                setSnackbar(this.navController, snackbar)
                this.onComplete()
                return Unit
            }
        }
        // Each destination's content wraps a lambda that captures navController, onComplete, or
        // both. Only CreatePassword's content gets onComplete without the controller.
        val builder = p1 as NavGraphBuilder
        builder.composable(
            Name.route,
            content = ComposableLambdaImpl(-120889526, true, NavControllerLambda(this.navController, 3))
        )
        builder.composable(
            RegistrationStep.route,
            content = ComposableLambdaImpl(
                1379760257,
                true,
                NavControllerCallbackLambda(this.navController, this.onComplete, 16)
            )
        )
        builder.composable(
            Gender.route,
            content = ComposableLambdaImpl(
                1389530818,
                true,
                NavControllerCallbackLambda(this.navController, this.onComplete, 17)
            )
        )
        builder.composable(
            CreatePassword.route,
            content = ComposableLambdaImpl(1399301379, true, CallbackLambda(4, this.onComplete))
        )
        return Unit
    }
}
