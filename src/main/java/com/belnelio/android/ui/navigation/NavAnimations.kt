/*
 * Wraps the Accompanist animated composable destination so every route registered through
 * animComposable shares the same four transitions. Each transition pairs a horizontal slide of 300
 * px with a fade. Both parts last 600 ms with no delay and use FastOutSlowIn easing, so position
 * and opacity finish together.
 */
package com.belnelio.android.ui.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import com.google.accompanist.navigation.animation.composable

/**
 * Forward navigation slides content right to left. Going back uses the mirrored direction via
 * popEnterTransition and popExitTransition.
 */
fun NavGraphBuilder.animComposable(
    route: String,
    content: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit
) = composable(
    route,
    enterTransition = { enterTransition() },
    exitTransition = { exitTransition() },
    popEnterTransition = { popEnterTransition() },
    popExitTransition = { popExitTransition() },
    content = content
)


/**
 * The new screen starts 300 px to the right of its final position and slides to 0 while fading in.
 * The offset is a fixed pixel count that ignores the full width passed to the lambda.
 */
private fun enterTransition(): EnterTransition {
    return slideInHorizontally(
        animationSpec = tween(600, 0, FastOutSlowInEasing),
        initialOffsetX = { 300 }
    ) + fadeIn(animationSpec = tween(durationMillis = 600))
}

/**
 * The outgoing screen moves 300 px left while fading out, travelling the same way as the incoming
 * screen.
 */
private fun exitTransition(): ExitTransition {
    return slideOutHorizontally(
        animationSpec = tween(600, 0, FastOutSlowInEasing),
        targetOffsetX = { -300 }
    ) + fadeOut(animationSpec = tween(durationMillis = 600))
}

/**
 * On back, the revealed screen returns from 300 px left, the side it exited toward.
 */
private fun popEnterTransition(): EnterTransition {
    return slideInHorizontally(
        animationSpec = tween(600, 0, FastOutSlowInEasing),
        initialOffsetX = { -300 }
    ) + fadeIn(animationSpec = tween(durationMillis = 600))
}

/**
 * On back, the popped screen leaves 300 px to the right, reversing its entry.
 */
private fun popExitTransition(): ExitTransition {
    return slideOutHorizontally(
        animationSpec = tween(600, 0, FastOutSlowInEasing),
        targetOffsetX = { 300 }
    ) + fadeOut(animationSpec = tween(durationMillis = 600))
}
