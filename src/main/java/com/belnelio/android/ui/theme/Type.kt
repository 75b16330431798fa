/*
 * Builds one font family from six bundled font resources. Each resource is tied to a weight, so a
 * TextStyle's fontWeight picks the matching file.
 */
package com.belnelio.android.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.belnelio.android.R

/**
 * This is internal, so only styles in this module, such as Typography.default, can use it.
 */
internal val fontFamily = FontFamily(
        Font(R.font.sf_thin, FontWeight.Thin),
        Font(R.font.sf_light, FontWeight.Light),
        Font(R.font.sf_regular, FontWeight.Normal),
        Font(R.font.sf_medium, FontWeight.Medium),
        Font(R.font.sf_semibold, FontWeight.SemiBold),
        Font(R.font.sf_bold, FontWeight.Bold),
    )
