package com.belnelio.android.ui.screen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.belnelio.android.ui.theme.myColor
import com.belnelio.android.ui.theme.myTypography

/**
 * Muted 14sp hint text. The tertiary color and normal weight set it apart from the 16sp white
 * button labels.
 */
internal val ComposableSingletonsInputScreenKt1:@Composable ()->Unit = {Text(text = "Ask anything...", style = myTypography.default.copy(color = myColor.textBlackTertiary,fontSize = 14.sp,fontWeight = FontWeight.Normal))}
