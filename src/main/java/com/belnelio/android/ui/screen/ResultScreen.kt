/*
 * Renders a chat-style result screen that plays a timed series of status messages and then shows
 * one string picked at random from responseList. One LaunchedEffect drives the series by writing
 * to remembered state (response, isLoading, selected). Recomposition turns those writes into the
 * bot bubble's text, its animated background colour and the button's trailing spinner or arrow. A
 * second LaunchedEffect logs a screen_view analytics event once when the screen enters
 * composition. The button reads isLoading to choose between a Toast and navigation, so leaving
 * through it is possible only after the series ends.
 */
package com.belnelio.android.ui.screen

import android.os.Bundle
import android.widget.Toast
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Button
import androidx.compose.material3.Text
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.belnelio.android.ui.composables.TopBar
import com.belnelio.android.ui.navigation.Screen
import com.belnelio.android.ui.theme.Paddings
import com.belnelio.android.ui.theme.myColor
import com.belnelio.android.ui.theme.myShape
import com.belnelio.android.ui.theme.myTypography
import com.belnelio.android.util.Spacer
import com.belnelio.android.util.ads.NativeAdContainer
import com.belnelio.android.viewmodel.AppViewModel
import com.belnelio.android.viewmodel.GptViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.delay

/**
 * Pool of fixed reply texts; one is chosen with random() at the end of the loading series. The
 * list must stay non-empty, because random() throws NoSuchElementException on an empty list.
 * Entries are shown as written, so a trailing newline, as in the seventh entry, ends up inside the
 * bubble.
 */
val responseList = listOf(
    "GPT-3, also known as Generative Pretrained Transformer 3, is a state-of-the-art language processing AI model developed by OpenAI. It is one of the largest and most powerful language models currently available, with 175 billion parameters.",
    "GPT-3 is a type of AI called a \"transformer\" model, which means it uses a deep learning technique called attention to process language. This allows it to understand the context and meaning of words in a sentence, and to generate coherent and human-like text.",
    "Overall, GPT-3 is a powerful and versatile AI model that has the potential to revolutionize the field of natural language processing. Its ability to understand and generate human-like text makes it a valuable tool for a wide range of applications, from virtual assistants to content creation.",
    "Hello! I'm sorry if I didn't respond to your previous message. I'm a computer program, so I don't have the ability to see or respond to messages unless they are explicitly directed at me. Is there anything I can help you with? Let me know if you have any questions or if you need assistance with anything. I'm here to assist you.",
    "I apologize if my previous response was unclear. As a computer program, I am not able to see or respond to messages unless they are directed at me. I am a large language model trained by OpenAI to assist with a variety of tasks related to natural language processing. If you have any questions or need help with anything, please let me know and I will do my best to assist you.",
    "As a computer program, I don't have the ability to experience emotions or sensations like a human. I'm simply here to assist you with any questions or tasks related to natural language processing. If you have any questions or need help with anything, please let me know and I will do my best to assist you.",
    "A chatbot is a type of computer program that is designed to simulate conversation with human users, typically over the internet. Chatbots are often used in customer service and support roles, where they can help answer common questions and provide assistance to users. They can also be used for a variety of other purposes, such as generating content or providing entertainment.\n",
    "Chatbots typically use natural language processing (NLP) techniques to understand and generate human-like text. This allows them to hold realistic conversations with users, and to provide helpful and relevant responses to their questions or requests. Some chatbots are pre-programmed with a fixed set of responses, while others use machine learning algorithms to learn from user interactions and improve their responses over time.",
    "I'm sorry, but I'm not able to help you with that question because I don't have any information about the specific situation you're referring to. As a computer program, I don't have the ability to see or interact with the world outside of my programming, so I can only provide general information and assistance based on the knowledge I have been trained on."
)

/**
 * Composable for the result route. All its state is held with remember, so it lasts only as long
 * as this composition; if the composition is recreated, the loading series starts again from its
 * first message.
 */
@Composable
fun ResultScreen(
    navController: NavHostController,
    appViewModel: AppViewModel,
    gptViewModel: GptViewModel
) {
    val context = LocalContext.current

    // Text shown after the bot label; it is empty only until the effect below sets the first
    // message.
    var response by remember {
        mutableStateOf("")
    }
    // True for the whole timed series; the button uses it to block navigation and to swap its
    // arrow for a spinner.
    var isLoading by remember {
        mutableStateOf(false)
    }
    // Toggled at every step only to restart the colour animation; its value has no other meaning.
    var selected by remember {
        mutableStateOf(false)
    }
    // The bubble colour follows selected with a 1200 ms tween, which ends before the next 1800 ms
    // step toggles it again, so each step shows a full transition. Seven toggles from false leave
    // selected true, so the bubble settles on blueLightBg once the final reply appears.
    val animatedColor by animateColorAsState(
        targetValue = if (selected) myColor.blueLightBg else myColor.blueLightPrimary,
        animationSpec = tween(1200)
    )

    // Keyed on Unit, so the event is sent once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        val analytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        bundle.putString("name", Screen.ResultScreen.route)
        analytics.logEvent("screen_view", bundle)
    }

    // Shows timed progress messages, then a random canned response.
    LaunchedEffect(Unit) {
        // Each step sets a message, waits 1800 ms, then toggles selected. Seven waits make the
        // series last about 12.6 seconds (7 × 1800 ms) before a reply appears. If the screen
        // leaves composition partway through, the coroutine is cancelled at the current delay and
        // the remaining steps never run.
        isLoading = true
        response = "Loading...."
        delay(1800)
        selected = !selected
        response = "Sending your query text..."
        delay(1800)
        selected = !selected
        response = "Evaluating text data..."
        delay(1800)
        selected = !selected
        response = "Correcting extraction..."
        delay(1800)
        selected = !selected
        response = "Encrypting responses"
        delay(1800)
        selected = !selected
        response = "Hold on! We're almost done"
        delay(1800)
        selected = !selected
        response = "Running GPT 3 over query text..."
        delay(1800)
        selected = !selected
        // The reply is drawn from responseList without reference to the question shown above it.
        // isLoading is cleared only after the reply is set, so the button unlocks together with
        // the reply.
        response = responseList.random()
        isLoading = false
    }

    Column(modifier = Modifier
        .fillMaxSize()
        .background(myColor.whitePrimary)) {
        TopBar(modifier = Modifier.fillMaxWidth())
        // weight(1f) gives this scrolling column the height left between TopBar and the ad
        // container, so the ad stays at the bottom while the chat content scrolls.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.CenterStart
            ) {
                // The user's line is built from userName and question, which no import names, so
                // they resolve within this package. The line does not change during the series.
                Text(
                    text = "$userName : $question",
                    modifier = Modifier
                        .padding(start = 8.dp, end = 22.dp)
                        .background(myColor.blueLightBg, shape = myShape.small)
                        .padding(Paddings.small),
                    style = myTypography.default.copy(
                        color = myColor.textBlackTertiary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal
                    )
                )
            }
            Spacer(12f)
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.CenterEnd
            ) {
                // Padding order matters: the outer start/end padding comes before background, so
                // it stays a transparent margin, while the inner Paddings.small sits inside the
                // coloured area. animateContentSize uses the same 1800 ms as each step, so a
                // resize spans a whole step.
                Box(
                    modifier = Modifier
                        .padding(
                            start = 22.dp,
                            end = 8.dp
                        )
                        .background(animatedColor, shape = myShape.small)
                        .animateContentSize(animationSpec = tween(1800))
                        .padding(Paddings.small),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = "CHAT BOT : $response",
                        style = myTypography.default.copy(
                            color = myColor.textBlackPrimary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.End
                        )
                    )
                }
            }
            Spacer(22f)
            val buttonColor = ButtonDefaults.buttonColors(
                containerColor = myColor.bluePrimary
            )
            // While isLoading is true, a tap only shows a Toast. Afterwards it navigates to the
            // welcome route, pushing it onto the back stack with default options.
            Button(
                onClick = {
                    if (isLoading) {
                        Toast.makeText(
                            context,
                            "Please wait till it reponds...",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else
                        navController.navigate(Screen.WelcomeScreen.route)
                },
                shape = myShape.small,
                colors = buttonColor
            ) {
                Spacer(14f)
                Text(
                    text = "Submit another response",
                    style = myTypography.default.copy(
                        color = myColor.whitePrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                )
                Spacer(14f)
                // The trailing slot is 16 dp in both states, a spinner during the series and an
                // arrow after it, so the button keeps the same size when the series ends.
                if (isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(16.dp),
                        color = myColor.blueLightSecondary
                    )
                } else {
                    Icon(
                        imageVector = Icons.Default.ArrowForward,
                        contentDescription = "",
                        modifier = Modifier.size(16.dp),
                        tint = myColor.whitePrimary
                    )
                }

            }
        }
        // Placed after the weighted column, so it takes its own height at the bottom of the
        // screen.
        NativeAdContainer(modifier = Modifier.fillMaxWidth())
    }
}
