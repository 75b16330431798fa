/*
 * Stores the welcome screen's Continue button content as a shared composable lambda with a
 * RowScope receiver, which restricts its use to Row-scoped content slots.
 */
package com.belnelio.android.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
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

object ComposableSingletonsWelcomeScreenKt {
/**
 * The Text style is a copy of myTypography.default that overrides only color, size and weight, and
 * the arrow's 16.dp size matches the label's 16.sp in number.
 */
internal val continueButtonContent:@Composable RowScope.() -> Unit = {Spacer(14f)
Text(text = "Continue", style = myTypography.default.copy(color = myColor.whitePrimary,fontSize = 16.sp,fontWeight = FontWeight.SemiBold))
Spacer(14f)
Icon(imageVector = Icons.Default.ArrowForward,contentDescription = "", modifier = Modifier.size(16.dp),tint = myColor.whitePrimary)
}
}
