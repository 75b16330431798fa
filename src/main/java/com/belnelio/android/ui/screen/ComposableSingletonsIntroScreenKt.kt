package com.belnelio.android.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Single shared instance of the intro button content, created once rather than per call.
 */
object ComposableSingletonsIntroScreenKt {
internal val lambda_1:@Composable RowScope.() -> Unit = ComposableSingletonsIntroScreenKt1
}
