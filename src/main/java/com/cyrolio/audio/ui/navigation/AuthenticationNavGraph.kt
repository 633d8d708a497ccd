package com.cyrolio.audio.ui.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.cyrolio.audio.ui.login.ForgotPasswordScreen
import com.cyrolio.audio.ui.login.LoginScreen
import com.cyrolio.audio.ui.login.PasswordScreen

/**
 * This nests a graph under the given route; entering it opens Login first.
 */
fun NavGraphBuilder.authenticationNavGraph(route: String) =
  navigation(startDestination = Login.route, route = route) { login() }

/** The root graph's signed-out destination. */
fun NavGraphBuilder.authentication() = authenticationNavGraph("authentication")

/** Email step of sign-in; the view model moves the user manager's auth state on. */
fun NavGraphBuilder.login() {
  composable(Login.route) { LoginScreen() }
}

/** Password step of sign-in and the forgot-password page it opens. */
fun NavGraphBuilder.password() {
  composable("password") { PasswordScreen() }
  composable("forgot_password") { ForgotPasswordScreen() }
}
