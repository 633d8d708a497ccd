package com.cyrolio.audio.ui.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalFocusManager
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.cyrolio.audio.ui.registration.CreatePasswordScreen
import com.cyrolio.audio.ui.registration.DateOfBirthScreen
import com.cyrolio.audio.ui.registration.GenderScreen
import com.cyrolio.audio.ui.registration.NameScreen

/**
 * The registration steps in their own nav host, always opening at the name step: name, gender,
 * date of birth, create password. While the keyboard is shown, back clears the focus instead.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun RegistrationNavGraph(navHostController: NavHostController = rememberNavController()) {
    val focusManager = LocalFocusManager.current
    val imeVisible = WindowInsets.isImeVisible
    val backAction: () -> Unit =
        if (imeVisible) ({ focusManager.clearFocus() }) else ({ navHostController.popBackStack() })
    BackHandler(enabled = imeVisible, onBack = backAction)
    NavHost(navController = navHostController, startDestination = Name.route) {
        composable(Name.route) {
            NameScreen(nextScreen = { navHostController.navigate(Gender.route) })
        }
        composable(Gender.route) {
            GenderScreen(
                nextScreen = { navHostController.navigate(DateOfBirth.route) },
                onNavigateBack = backAction,
            )
        }
        composable(DateOfBirth.route) {
            DateOfBirthScreen(
                nextScreen = { navHostController.navigate(CreatePassword.route) },
                onNavigateBack = backAction,
            )
        }
        composable(CreatePassword.route) {
            CreatePasswordScreen(onNavigateBack = backAction)
        }
    }
}

/** The root graph's registration destination. */
fun NavGraphBuilder.registration() {
    composable("registration") { RegistrationNavGraph() }
}
