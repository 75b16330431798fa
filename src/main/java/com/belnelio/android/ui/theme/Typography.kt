package com.belnelio.android.ui.theme

import androidx.compose.ui.text.TextStyle

object Typography {

    /**
     * Only the family is set; size, weight and color stay unspecified and get merged from context.
     */
    val default = TextStyle(fontFamily = fontFamily)

}
