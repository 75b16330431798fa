/*
 * Gives each navigation destination a singleton object that carries its route string.
 */
package com.belnelio.android.ui.navigation

sealed class Screen(val route: String) {
    object SplashScreen : Screen("splash_screen")
    object IntroScreen : Screen("intro_screen")
    object WelcomeScreen : Screen("welcome_screen")
    object NameScreen : Screen("name_screen")
    object ModelScreen : Screen("model_screen")
    object UseCaseScreen : Screen("use_case_screen")
    /**
     * The route is "chat_screen", not the object name; navigation matches on this string.
     */
    object InputScreen : Screen("chat_screen")
    object ResultScreen : Screen("result_screen")
}
