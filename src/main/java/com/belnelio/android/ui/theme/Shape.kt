/*
 * Provides rounded-corner shapes: small to large use fixed dp radii, while round uses 50 percent,
 * which turns a square into a circle.
 */
package com.belnelio.android.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object Shape {
    val small = RoundedCornerShape(4.dp)
    val medium = RoundedCornerShape(8.dp)
    val large = RoundedCornerShape(12.dp)
    val round = RoundedCornerShape(50)
}
