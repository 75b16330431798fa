/*
 * Collects a name on a scrollable screen and then moves the user to the use-case route. A
 * remembered state holds the text field's contents. On first composition, a screen-view event is
 * logged to Firebase Analytics. Either the field's trailing arrow or the Continue button copies
 * that text into the top-level userName before calling navigate, so the value is already set when
 * the next route is entered.
 */
package com.belnelio.android.ui.screen

import android.os.Bundle
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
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
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Top-level mutable value that starts empty; this screen writes it only from the arrow and
 * Continue actions, and it keeps its last value after leaving the screen.
 */
var userName = ""

@Composable
fun NameScreen(
    navController: NavHostController,
    appViewModel: AppViewModel
) {
    // Field text starts empty and survives recomposition through remember, but it is not saved
    // across activity recreation.
    val name = remember { mutableStateOf("") }
    val context = LocalContext.current
    // Report this screen to analytics once when it is first shown
    LaunchedEffect(Unit){
        // The event carries the screen's route string under the "name" key, so analytics records
        // which screen was viewed.
        val bundle = Bundle()
        bundle.putString("name", Screen.NameScreen.route)
        FirebaseAnalytics.getInstance(context)
            .logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }
    // Vertical scrolling keeps the field and button reachable when the top bar and ad leave little
    // height.
    val scrollState = rememberScrollState()
    
    
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = myColor.whitePrimary)
            .verticalScroll(scrollState)
    ) {
        TopBar(modifier = Modifier.fillMaxWidth())
        NativeAdContainer(modifier = Modifier.fillMaxWidth())

        
        // Inner column takes the height left after the top bar and ad via weight(1f), and it
        // centers the field and button horizontally.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TextField(
                value = name.value,
                onValueChange = {
                    name.value = it
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(all = Paddings.medium),
                colors = TextFieldDefaults.textFieldColors(textColor = myColor.bluePrimary,
                    containerColor = myColor.blueLightBg),
                textStyle = myTypography.default.copy(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold
                ),
                placeholder = { Text(text = "Full name", style = myTypography.body1) },
                trailingIcon = {
                    IconButton(onClick = {
                        if (name.value.length < 3) {
                            // Names of 0 to 2 characters end here: "Al" (2) shows this toast and
                            // stays on the screen, while "Ann" (3) takes the else branch.
                            Toast.makeText(
                                context,
                                "Please enter at least 4 characters",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            // Three or more characters are stored in userName, as Continue does,
                            // and navigate forward from the arrow.
                            userName = name.value
                            // userName is assigned before navigate, so the use-case route is
                            // entered with the name already set.
                            navController.navigate(Screen.UseCaseScreen.route)
                        }
                    }) {
                        // contentDescription is null, so the arrow has no spoken label for
                        // accessibility services.
                        Icon(
                            imageVector = Icons.Default.ArrowForward,
                            contentDescription = null,
                            modifier = Modifier.size(30.dp)
                        )
                    }
                },
            )
            Spacer(space = 22F)
            // Unlike the arrow, this action applies no length check, so any text, including an
            // empty string, is copied into userName before navigating.
            Button(
                onClick = {
                    userName = name.value
                    navController.navigate(Screen.UseCaseScreen.route)
                }, modifier = Modifier,
                shape = myShape.small,
                colors = ButtonDefaults.buttonColors(containerColor = myColor.bluePrimary)
            ) {
                Text(text = "Countinue", style = myTypography.title1)
            }
        }

    }

}
