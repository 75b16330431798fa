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

/**
 * Each lambda is built once here, so every caller and recomposition reuses the same instance.
 */
object ComposableSingletonsInputScreenKt {
/**
 * Muted 14sp hint text. The tertiary color and normal weight set it apart from the 16sp white
 * button labels.
 */
internal val hint:@Composable ()->Unit = {Text(text = "Ask anything...", style = myTypography.default.copy(color = myColor.textBlackTertiary,fontSize = 14.sp,fontWeight = FontWeight.Normal))}

/**
 * Button row content: label, then arrow. Spacer(14f) runs with the RowScope receiver, so each
 * gap is laid out in this row. There are gaps before the label and between label and arrow, but
 * none after.
 */
internal val submitButtonContent:@Composable RowScope.() -> Unit = {Spacer(14f)
Text(text = "Submit", style = myTypography.default.copy(color = myColor.whitePrimary,fontSize = 16.sp,fontWeight = FontWeight.SemiBold))
Spacer(14f)
Icon(imageVector = Icons.Default.ArrowForward,contentDescription = "", modifier = Modifier.size(16.dp),tint = myColor.whitePrimary)
}
}
