package com.belnelio.android.ui.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.belnelio.android.ui.theme.myColor

/**
 * Rounded arrow with no size modifier, unlike the 16dp filled white arrows in the buttons.
 */
internal val ComposableSingletonsNameScreenKt2:@Composable ()->Unit = {Icon(imageVector = Icons.Rounded.ArrowForward,contentDescription = "",tint = myColor.textBlackPrimary)
}
