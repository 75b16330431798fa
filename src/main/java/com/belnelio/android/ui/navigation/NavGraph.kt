/*
 * Builds the app's navigation host, which starts at the splash route and registers one destination
 * per Screen route through animComposable. Each destination renders its screen with the same
 * NavHostController. The two Hilt view models are obtained once, above the host, and handed to the
 * screens, so every screen works on one AppViewModel instance and the input and result screens
 * share one GptViewModel.
 */
package com.belnelio.android.ui.navigation

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.belnelio.android.ui.screen.InputScreen
import com.belnelio.android.ui.screen.IntroScreen
import com.belnelio.android.ui.screen.ModelScreen
import com.belnelio.android.ui.screen.NameScreen
import com.belnelio.android.ui.screen.ResultScreen
import com.belnelio.android.ui.screen.SplashScreen
import com.belnelio.android.ui.screen.UseCaseScreen
import com.belnelio.android.ui.screen.WelcomeScreen
import com.belnelio.android.viewmodel.AppViewModel
import com.belnelio.android.viewmodel.GptViewModel
import com.google.accompanist.navigation.animation.AnimatedNavHost

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun SetupNavGraph(
    navController: NavHostController
) {
    // Calling hiltViewModel here, outside any destination, scopes the instance to the owner around
    // the host rather than to a back stack entry; calling it inside a destination block would give
    // each screen its own copy, and state would not carry between screens.
    val gptViewModel = hiltViewModel<GptViewModel>()
    val sharedViewModel = hiltViewModel<AppViewModel>()
    // The route strings come from Screen, so a destination matches only when the navigated route
    // equals the registered one.
    AnimatedNavHost(
        navController = navController,
        startDestination = Screen.SplashScreen.route,
        modifier = Modifier.fillMaxSize()
    ) {
        animComposable(Screen.SplashScreen.route) {
            SplashScreen(navController = navController, appViewModel = sharedViewModel)
        }
        animComposable(Screen.IntroScreen.route) {
            IntroScreen(navController = navController, appViewModel = sharedViewModel)
        }
        animComposable(Screen.WelcomeScreen.route) {
            WelcomeScreen(navController = navController, appViewModel = sharedViewModel)
        }
        animComposable(Screen.NameScreen.route) {
            NameScreen(navController = navController, appViewModel = sharedViewModel)
        }
        animComposable(Screen.ModelScreen.route) {
            ModelScreen(navController = navController, appViewModel = sharedViewModel)
        }
        animComposable(Screen.UseCaseScreen.route) {
            UseCaseScreen(navController = navController, appViewModel = sharedViewModel)
        }
        // InputScreen and ResultScreen take the same gptViewModel, so state it holds after the
        // input step is still there on the result screen.
        animComposable(Screen.InputScreen.route) {
            InputScreen(
                navController = navController,
                appViewModel = sharedViewModel,
                gptViewModel = gptViewModel
            )
        }
        animComposable(Screen.ResultScreen.route) {
            ResultScreen(
                navController = navController,
                appViewModel = sharedViewModel,
                gptViewModel = gptViewModel
            )
        }
    }
}
