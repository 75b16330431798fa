/*
 * Shows a list of model names that appears one entry at a time, lets the user toggle each entry
 * with animated colors and text size, and opens the input screen from a button. getModelList
 * supplies the source entries. A one-time effect copies them into a remembered state list, and the
 * rows both read that list and write toggled copies back into it. A second effect logs a
 * screen-view event, and a native ad is placed after every sixth entry.
 */
package com.belnelio.android.ui.screen

import android.os.Bundle
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.snapshots.SnapshotStateList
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
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.delay

@Composable
fun ModelScreen(navController: NavHostController, appViewModel: AppViewModel) {
    // Starts empty and fills from the reveal effect. Because it is remembered rather than saved,
    // leaving the composition and coming back creates a new empty list, so selections are lost and
    // the reveal starts over.
    val list = remember { mutableStateListOf<Model>() }

    val context = LocalContext.current

    // Reveal the models one by one
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once each time the screen enters composition and is
        // cancelled when it leaves. With 16 entries at 800 ms each, the last one appears after
        // about 12.8 seconds.
        getModelList().forEach {
            delay(800)
            list.add(it)
        }
    }

    // Logs SCREEN_VIEW with the route under "name", once per entry into composition rather than on
    // each recomposition.
    LaunchedEffect(Unit) {
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString("name",Screen.ModelScreen.route)
        })
    }
    Column(
        modifier = Modifier.fillMaxSize().background(myColor.whitePrimary),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TopBar(Modifier.fillMaxWidth())

        Text(
            text = "Select AI models",
            style = myTypography.default.copy(
                color = myColor.textBlackPrimary,
                fontSize = 22.sp,
                fontWeight = FontWeight.SemiBold
            ),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )

        // weight(1f) gives this scrolling column only the height left between the title and the
        // button, so the button stays on screen however long the list grows.
        Column(
            modifier = Modifier.fillMaxSize().weight(1f).verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // No key() wraps the items, so each row's animation state is tied to its index. This
            // holds only because entries are appended or replaced in place, never reordered or
            // removed.
            list.forEachIndexed { index, model ->

                val bgColor by animateColorAsState(
                    if (model.isSelected) myColor.blueLightSecondary else myColor.blueLightBg,
                    animationSpec = tween(800)
                )
                val rectangleColor by animateColorAsState(
                    if (model.isSelected) myColor.bluePrimary else myColor.bluePrimary.copy(alpha = 0.3f),
                    animationSpec = tween(800)
                )
                // Uses the default spring rather than the 800 ms tween, and interpolates whole
                // numbers from 16 to 24 that are then read as sp.
                val textSize by animateIntAsState(if (model.isSelected) 24 else 16)

                // Modifier order matters here. The outer padding leaves a margin outside the touch
                // area, clip comes before clickable so the ripple follows the rounded shape, and
                // animateContentSize smooths the height change when the text grows.
                Row(
                    modifier = Modifier.fillMaxSize()
                        .padding(horizontal = Paddings.small, vertical = 2.dp)
                        .clip(myShape.small)
                        .clickable {
                            // Assigning a copy replaces the element, which the state list detects
                            // and which triggers recomposition. Changing a field inside the
                            // existing element would not. Toggling goes by index, so duplicate
                            // names switch independently.
                            list[index] = model.copy(isSelected = !model.isSelected)
                        }
                        .background(bgColor, myShape.small)
                        .padding(horizontal = 0.dp, vertical = Paddings.xxSmall)
                        .animateContentSize(),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Spacer(space = 12f)

                    Box(
                        Modifier.size(24.dp)
                            .background(rectangleColor, myShape.small),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = Icons.Default.Add,
                            contentDescription = "",
                            modifier = Modifier.size(18.dp),
                            tint = myColor.whitePrimary
                        )
                    }

                    Spacer(space = 24f)

                    Text(
                        model.text,
                        style = myTypography.default.copy(
                            color = myColor.textBlackSecondary,
                            fontSize = textSize.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    )
                }

                // Places an ad after indexes 6 and 12, that is after the 7th and 13th entries.
                // Index 0 would also pass the modulo test, so it is excluded explicitly.
                if (index % 6 == 0 && index != 0) {
                    // Show ad
                    NativeAdContainer(
                        modifier = Modifier.padding(horizontal = Paddings.small, vertical = 6.dp)
                    )
                }
            }


            // Sits below the list and stays visible even after every entry has been revealed,
            // since nothing here hides it.
            CircularProgressIndicator(
                Modifier.padding(Paddings.xSmall),
                color = myColor.bluePrimary
            )
        }

        // Navigation does not depend on or pass along which entries are selected.
        Button(
            onClick = { navController.navigate(Screen.InputScreen.route) },
            modifier = Modifier.padding(Paddings.small),
            colors = ButtonDefaults.buttonColors(containerColor = myColor.bluePrimary),
            shape = myShape.small,
            content = ComposableSingletonsModelScreenKt.startButtonContent
        )
    }
}

/**
 * Builds a new state list on every call, and the reveal effect only iterates over it. Several
 * names repeat, for example "GPT 1 x556 Low" three times, and each repeat is a separate entry.
 */
fun getModelList(): SnapshotStateList<Model> = mutableStateListOf(
    Model("GPT 1 x549 Low"),
    Model("GPT 1 x556 Low"),
    Model("GPT 2 xAem Moderate"),
    Model("GPT 2 xw49 Moderate"),
    Model("GPT 3"),
    Model("GPT 3 Smart x23"),
    Model("GPT 1 xML12"),
    Model("GPT 3 xChat"),
    Model("GPT Text Chat x23"),
    Model("Chat AI x236"),
    Model("Chat AI z7 Super Fast"),
    Model("Chat AI Blaze 98"),
    Model("GPT 2 xAem Moderate"),
    Model("GPT 1 x556 Low"),
    Model("GPT 1 x556 Low"),
    Model("GPT 2 xAem Moderate"),
)
