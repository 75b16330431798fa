/*
 * Supplies the model screen's start button content as a single composable lambda kept in an
 * object, so all callers share the same instance.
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

object ComposableSingletonsModelScreenKt {
/**
 * This follows the same layout as the other arrow buttons: a Spacer(14f), a SemiBold 16.sp label,
 * a second Spacer(14f), then a 16.dp arrow, all in whitePrimary.
 */
internal val startButtonContent:@Composable RowScope.() -> Unit = {Spacer(14f)
Text(text = "Start With GPT 3", style = myTypography.default.copy(color = myColor.whitePrimary,fontSize = 16.sp,fontWeight = FontWeight.SemiBold))
Spacer(14f)
Icon(imageVector = Icons.Default.ArrowForward,contentDescription = "", modifier = Modifier.size(16.dp),tint = myColor.whitePrimary)
}
}
