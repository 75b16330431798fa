package com.belnelio.android.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Each lambda is built once here, so every caller and recomposition reuses the same instance.
 */
object ComposableSingletonsInputScreenKt {
internal val lambda_1:@Composable ()->Unit = ComposableSingletonsInputScreenKt1
internal val lambda_2:@Composable RowScope.() -> Unit = ComposableSingletonsInputScreenKt2
}
