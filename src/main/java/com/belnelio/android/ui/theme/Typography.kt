package com.belnelio.android.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object Typography {

    /**
     * Only the family is set; size, weight and color stay unspecified and get merged from context.
     */
    val default = TextStyle(fontFamily = fontFamily)

    // The placeholder and button styles that the screens otherwise spell out in place.
    val body1 = default.copy(color = ColorDef.textBlackTertiary, fontSize = 14.sp, fontWeight = FontWeight.Normal)
    val title1 = default.copy(color = ColorDef.whitePrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)

}
