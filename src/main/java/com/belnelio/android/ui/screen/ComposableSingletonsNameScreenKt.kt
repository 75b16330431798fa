package com.belnelio.android.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Holds three lambdas, each created once: the hint, the rounded arrow and the button row.
 */
object ComposableSingletonsNameScreenKt {
internal val lambda_1:@Composable ()->Unit = ComposableSingletonsNameScreenKt1
internal val lambda_2:@Composable ()->Unit = ComposableSingletonsNameScreenKt2
internal val lambda_3:@Composable RowScope.() -> Unit = ComposableSingletonsNameScreenKt3
}
