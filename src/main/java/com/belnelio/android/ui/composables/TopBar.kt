/*
 * Draws a centered header row holding a small image that spins without stopping and a fixed title
 * beside it. An infinite transition drives a float from 0 to 360 degrees over 4400 ms. That value
 * feeds the image's rotate modifier, so each frame redraws the image at the new angle while the
 * text stays still.
 */
package com.belnelio.android.ui.composables

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Row
import com.belnelio.android.R
import com.belnelio.android.ui.theme.myColor
import com.belnelio.android.ui.theme.myTypography
import com.belnelio.android.util.Spacer

@Composable
fun TopBar(modifier: Modifier) {
    val transition = rememberInfiniteTransition()
    // Reading this delegated value during composition subscribes to every animated frame. The
    // tween's default easing makes the spin speed up and slow down within each turn. The default
    // Restart mode jumps from 360 back to 0, which looks seamless because both angles give the
    // same orientation.
    val rotateAnim by transition.animateFloat(
        initialValue = 0f, targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 4400)
        )
    )
    // The caller's modifier is applied first, so its settings come before full width and vertical
    // padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The empty contentDescription marks the image as decorative for accessibility services.
        Image(
            painterResource(id = R.drawable.icon_foreground), contentDescription = "",
            modifier = Modifier
                .size(28.dp)
                .rotate(rotateAnim)
        )
        Spacer(12f)
        Text(
            text = "Chat GPT 3 - Smart AI ChatBOT",
            style = myTypography.default.copy(
                color = myColor.bluePrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        )
    }
}
