/*
 * Draws the intro screen: a top bar, then a scrollable middle column with a spinning app icon,
 * descriptive text, a greeting that names the device, a tagline and a button, and finally a banner
 * ad below it. One infinite transition drives the icon's rotation angle, which the image reads on
 * each frame. On first composition a screen_view event carrying this screen's route is logged to
 * Firebase Analytics. The button moves to the welcome screen through the passed NavHostController.
 */
package com.belnelio.android.ui.screen

import android.os.Build
import android.os.Bundle
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.belnelio.android.R
import com.belnelio.android.ui.composables.TopBar
import com.belnelio.android.ui.navigation.Screen
import com.belnelio.android.ui.theme.Paddings
import com.belnelio.android.ui.theme.myColor
import com.belnelio.android.ui.theme.myShape
import com.belnelio.android.ui.theme.myTypography
import com.belnelio.android.util.Spacer
import com.belnelio.android.util.ads.BannerAdContainer
import com.belnelio.android.viewmodel.AppViewModel
import com.google.firebase.analytics.FirebaseAnalytics

@Composable
fun IntroScreen(navController: NavHostController, appViewModel: AppViewModel) {
    // Manufacturer and model are joined with one space and remembered, so the string is built once
    // rather than on every recomposition; it is used only in the greeting below.
    var deviceName by remember { mutableStateOf(Build.MANUFACTURER + " " + Build.MODEL) }
    //ANIMATION
    val infiniteTransition = rememberInfiniteTransition()
    // The angle runs from 0 to 360 over 1200 ms and then restarts from 0, the default repeat mode.
    // Because 360 and 0 give the same orientation, the icon appears to spin without a jump. The
    // default tween easing speeds each turn up and then slows it down.
    val angleInfinite = infiniteTransition.animateFloat(
        initialValue = 0f, targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(1200)
        )
    )
    ////////FIREBASE ANALYTICS/////////
    val context = LocalContext.current
    // With Unit as the key, the event is logged once each time this composable enters composition,
    // not on the recompositions the rotation animation causes.
    LaunchedEffect(key1 = Unit, block = {
        FirebaseAnalytics.getInstance(context).logEvent("screen_view", Bundle().apply {
            // The route string is the only parameter, so events from this screen are told apart by
            // route.
            putString("name", Screen.IntroScreen.route)
        })
    })
    // The outer Box fills the screen and paints the background behind the whole layout.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(color = myColor.whitePrimary)) {
        Column(modifier = Modifier.fillMaxSize()) {
            TopBar(modifier = Modifier.fillMaxWidth())
            // weight(1f) gives this column only the height left between TopBar and the banner.
            // Only the middle scrolls, and the banner stays at the bottom.
            Column(modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally) {
                // The rotation value is read inside the modifier chain, so every animation frame
                // updates this image. The empty contentDescription gives it no spoken label.
                Image(painter = painterResource(id = R.drawable.icon_foreground), contentDescription = "",
                    modifier = Modifier
                        .size(100.dp)
                        .rotate(angleInfinite.value))
                Spacer(space = 22f)
                Text(text = "GPT-3 is trained on a vast amount of text data, which allows it to learn the patterns and nuances of human language. It can then be used for a wide variety of natural language processing tasks, such as translation, summarization, question answering, and text generation.",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(Paddings.small),
                    style = myTypography.default.copy(color = myColor.textBlackTertiary, fontSize = 16.sp, fontWeight = FontWeight.Normal), )
                Spacer(space = 22f)
                Text(
                    text = buildAnnotatedString {
                        withStyle(style = myTypography.default.copy(color = myColor.bluePrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold).toSpanStyle()) {
                            // The escaped surrogate pair forms a single emoji character. For
                            // example, "ABC X1" as deviceName gives "Hello! <emoji> ABC X1."
                            append("Hello! \uD83D\uDC4B " + deviceName + ".")
                        }
                        withStyle(
                            style = myTypography.default.copy(
                                color = myColor.textBlackSecondary,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.SemiBold
                            ).toSpanStyle()
                        ) {
                            // The leading newline puts the second styled span on its own line
                            // inside the same centered Text.
                            append("\nWelcome to the journey of smart AI Chat Bots.")
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Paddings.xSmall),
                    textAlign = TextAlign.Center
                )
                Spacer(space = 4.0f)
                Text(text = "'Revolutionize the way you interact with technology \uD83E\uDD16, with our intelligent AI chatbot'",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(Paddings.medium),
                    textAlign = TextAlign.Center,
                    style = myTypography.default.copy(color = myColor.textBlackTertiary, fontSize = 14.sp, fontWeight = FontWeight.Normal), )
                Spacer(space = 8.0f)
                // navigate pushes the welcome route without popping this screen, so going back
                // returns to the intro.
                Button(onClick = {
                    navController.navigate(Screen.WelcomeScreen.route)
                }, modifier = Modifier, shape = myShape.small, colors = ButtonDefaults.buttonColors(containerColor = myColor.bluePrimary)) {
                    Text(
                        text = "終點",
                        modifier = Modifier
                            .padding(vertical = 10.dp)
                    )
                }
                Spacer(space = 44f)
            }
            // The banner sits outside the scrolling column, so it keeps its place while the middle
            // content scrolls.
            BannerAdContainer(modifier = Modifier.fillMaxWidth())
        }
    }
}
