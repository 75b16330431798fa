/*
 * Holds the Update button's content: a single whitePrimary SemiBold 16.sp label with no spacers
 * and no arrow, so the row contains only the text.
 */
package com.belnelio.android.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.belnelio.android.ui.theme.myColor
import com.belnelio.android.ui.theme.myTypography

object ComposableSingletonsSplashScreenKt {
internal val updateButtonContent:@Composable RowScope.() -> Unit = {Text(text = "Update", style = myTypography.default.copy(color = myColor.whitePrimary,fontSize = 16.sp,fontWeight = FontWeight.SemiBold))
}
}
