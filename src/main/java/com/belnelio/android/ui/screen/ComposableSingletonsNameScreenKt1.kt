package com.belnelio.android.ui.screen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.belnelio.android.ui.theme.myColor
import com.belnelio.android.ui.theme.myTypography

/**
 * Muted 14sp hint text, styled the same as the input screen hint. Only the wording differs.
 */
internal val ComposableSingletonsNameScreenKt1:@Composable ()->Unit = {Text(text = "Enter your name here...", style = myTypography.default.copy(color = myColor.textBlackTertiary,fontSize = 14.sp,fontWeight = FontWeight.Normal))}
