/*
 * Keeps three stored composable lambdas for the name screen: a hint text, a standalone arrow icon
 * and the content of a Continue button, each built once and shared.
 */
package com.belnelio.android.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.rounded.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belnelio.android.ui.theme.myColor
import com.belnelio.android.ui.theme.myTypography
import com.belnelio.android.util.Spacer

object ComposableSingletonsNameScreenKt {
/**
 * It takes no receiver, so it fits any slot typed as a plain composable, and its tertiary color
 * and Normal weight set it apart from the white SemiBold button labels.
 */
internal val hint:@Composable ()->Unit = {Text(text = "Enter your name here...", style = myTypography.default.copy(color = myColor.textBlackTertiary,fontSize = 14.sp,fontWeight = FontWeight.Normal))}

/**
 * It uses the Rounded arrow at its default size with a dark tint, unlike the 16.dp white Filled
 * arrow inside the button content below.
 */
internal val arrowIcon:@Composable ()->Unit = {Icon(imageVector = Icons.Rounded.ArrowForward,contentDescription = "",tint = myColor.textBlackPrimary)
}

internal val continueButtonContent:@Composable RowScope.() -> Unit = {Spacer(14f)
Text(text = "Continue", style = myTypography.default.copy(color = myColor.whitePrimary,fontSize = 16.sp,fontWeight = FontWeight.SemiBold))
Spacer(14f)
Icon(imageVector = Icons.Default.ArrowForward,contentDescription = "", modifier = Modifier.size(16.dp),tint = myColor.whitePrimary)
}
}
