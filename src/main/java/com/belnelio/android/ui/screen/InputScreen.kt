/*
 * Collects a question from the user on an input screen, checks its length and hands it to the
 * result screen. Typed text lives in local Compose state and is copied into the top-level
 * `question` variable only when the button passes its check. That copy happens before navigating,
 * so the result screen reads the new value. Opening the screen logs one analytics screen-view
 * event, and each successful submit also shows an interstitial ad.
 */
package com.belnelio.android.ui.screen

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.belnelio.android.ui.composables.TopBar
import com.belnelio.android.ui.navigation.Screen
import com.belnelio.android.ui.theme.Paddings
import com.belnelio.android.ui.theme.myColor
import com.belnelio.android.ui.theme.myShape
import com.belnelio.android.ui.theme.myTypography
import com.belnelio.android.util.Spacer
import com.belnelio.android.util.ads.BannerAdContainer
import com.belnelio.android.util.ads.SmartAds
import com.belnelio.android.viewmodel.AppViewModel
import com.belnelio.android.viewmodel.GptViewModel
import com.google.firebase.analytics.FirebaseAnalytics

// The question entered by the user, read by the result screen
var question: String = ""

@Composable
fun InputScreen(navController: NavHostController, appViewModel: AppViewModel, gptViewModel: GptViewModel) {

    // Holds the live TextField value; onClick reads it at tap time, so the check always sees the
    // latest text.
    var inputText by remember {
        mutableStateOf("")
    }
    val context = LocalContext.current
    // Keyed on Unit, so the event is logged once when the screen enters composition and not again
    // on recompositions caused by typing.
    LaunchedEffect(key1 = Unit) {
        FirebaseAnalytics.getInstance(context).logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            Bundle().apply { putString("name", Screen.InputScreen.route) }
        )
    }
    // The check counts characters, not words. "what is x" (9 chars) shows the toast, while "what
    // is xy" (10 chars) passes. On success the text is stored before navigate() so the result
    // screen reads the new question. The ad call casts context, so this requires the screen to be
    // hosted directly in an Activity, or the cast throws ClassCastException.
    val onClick: () -> Unit = {
        if (inputText.length < 10) {
            Toast.makeText(context, "Please enter at least 3-4 words", Toast.LENGTH_SHORT).show()
        } else {
            question = inputText
            navController.navigate(Screen.ResultScreen.route)
            SmartAds.getInstance().showInterstitialAd(context as Activity)
        }

    }

    // The outer column scrolls the whole screen, so the top bar and banner scroll together with
    // the form.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = myColor.whitePrimary)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopBar(modifier = Modifier.fillMaxWidth())
        BannerAdContainer(modifier = Modifier.fillMaxWidth())

        // Centers the greeting, field and button horizontally within the space left below the top
        // bar and banner.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // userName is interpolated at composition, so the greeting shows whatever value it
            // holds when this screen is composed.
            Text(
                text = "Hello $userName! How can I help you today? Let me know if you have any questions or if you need help with anything. I'm here to assist you.",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Paddings.small),
                textAlign = TextAlign.Center,
                style = myTypography.default.copy(color = myColor.textBlackSecondary, fontSize = 16.sp, fontWeight = FontWeight.Medium)
            )
            Spacer(12F)
            // Every keystroke writes into inputText, which recomposes the screen; no length limit
            // is applied while typing.
            TextField(
                value = inputText,
                onValueChange = {
                    inputText = it
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Paddings.medium),
                textStyle = myTypography.default.copy(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold
                ),
                placeholder = {
                    Text(text = "Type your question here")
                },
                colors = TextFieldDefaults.textFieldColors(
                    textColor = myColor.bluePrimary,
                    containerColor = myColor.blueLightBg,

                )
            )
            Spacer(22F)
            // Validation runs only when this button is tapped, through the shared onClick lambda.
            Button(
                onClick = onClick,
                modifier = Modifier,
                shape = myShape.small,
                colors = ButtonDefaults.buttonColors(
                    containerColor = myColor.bluePrimary
                ),
                content = {
                    Text(
                        text = "Start Chat",
                        color = myColor.whitePrimary,
                        modifier = Modifier.padding(Paddings.medium),
                        style = myTypography.default.copy(fontSize = 18.sp),

                        )
                }
            )
        }
    }
}
