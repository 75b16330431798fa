package com.belnelio.android.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

fun getMyColor(): ColorDef {
    return ColorDef
}

@Composable
fun getMyShape(): Shape {
    return Shape
}

@Composable
fun getMyTypography(): Typography {
    return Typography
}

@Composable
fun ChatGPTTheme(
    content: @Composable() () -> Unit
) {
    // Only content is passed, so Material defaults apply; the custom objects are read directly.
    MaterialTheme(content = content)
}
