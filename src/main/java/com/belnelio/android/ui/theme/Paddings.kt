/*
 * Names the spacing steps in dp, rising by 4 dp from 8 to 32.
 */
package com.belnelio.android.ui.theme

import androidx.compose.ui.unit.dp

object Paddings {
    val xxSmall = 8.dp
    val xSmall = 12.dp
    val small = 16.dp
    val medium = 20.dp
    val large = 24.dp
    val xLarge = 28.dp
    val xxLarge = 32.dp
}
