/*
 * Hosts the whole UI. On creation it sets Compose content that wraps the navigation graph in the
 * app theme, and hands that graph an animated nav controller.
 */
package com.belnelio.android

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.ExperimentalAnimationApi

import com.belnelio.android.ui.navigation.SetupNavGraph
import com.belnelio.android.ui.theme.ChatGPTTheme
import com.google.accompanist.navigation.animation.rememberAnimatedNavController

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {

    /**
     * The opt-in is needed because the accompanist animated navigation API is marked experimental.
     */
    @OptIn(ExperimentalAnimationApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ChatGPTTheme {
                // Remembered, so the same controller survives recompositions.
                val navController = rememberAnimatedNavController()
                SetupNavGraph(navController = navController)
            }
        }
    }
}
