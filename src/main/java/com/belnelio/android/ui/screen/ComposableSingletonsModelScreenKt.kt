package com.belnelio.android.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Single shared instance of the model button content, created once rather than per call.
 */
object ComposableSingletonsModelScreenKt {
internal val lambda_1:@Composable RowScope.() -> Unit = ComposableSingletonsModelScreenKt1
}
