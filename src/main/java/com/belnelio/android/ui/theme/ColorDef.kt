/*
 * Holds the app's fixed colours as opaque ARGB values in one shared object.
 */
package com.belnelio.android.ui.theme

import androidx.compose.ui.graphics.Color

object ColorDef {

    val textBlackPrimary = Color(0xFF1F1F1F)
    val textBlackSecondary = Color(0xFF2C2C2C)
    val textBlackTertiary = Color(0xFF6D6D6D)

    val whitePrimary = Color(0xFFFFFFFF)
    /**
     * This is a separate value from whitePrimary, so a change to one leaves the other as it is.
     */
    val whiteSecondary = Color(0xFFFFFFFF)

    val bluePrimary = Color(0xFF006EE6)
    val blueSecondary = Color(0xFF1481F8)

    val blueLightPrimary = Color(0xFF499CF7)
    val blueLightSecondary = Color(0xFFB4D8FF)
    val blueLightBg = Color(0xFFDFEEFF)

}
