/*
 * Exposes the colour, shape and type objects through top-level getters. ChatGPTTheme passes only
 * content to MaterialTheme, so the Material defaults stay in effect.
 */
package com.belnelio.android.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

val myColor: ColorDef
    get() {
        return ColorDef
    }

val myShape: Shape
    @Composable
    get() {
        return Shape
    }

val myTypography: Typography
    @Composable
    get() {
        return Typography
    }

@Composable
fun ChatGPTTheme(
    content: @Composable() () -> Unit
) {
    MaterialTheme(content = content)
}
