/*
 * Shows a screen where the user picks use cases from a fixed list that fills in over time, and may
 * move on only after picking at least five. UseCaseScreen keeps the shown items in a remembered
 * snapshot list. One effect appends the entries from getUseCaseList every 400 ms, and another logs
 * a screen_view event. Tapping a row swaps its item for a copy with isSelected flipped, and the
 * row's colours and scale animate from that flag. A native ad follows some rows, and the Next
 * button checks the selected count before showing an interstitial and navigating.
 */
package com.belnelio.android.ui.screen

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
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
import com.belnelio.android.util.ads.SmartAds
import com.belnelio.android.viewmodel.AppViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.delay

@Composable
fun UseCaseScreen(navController: NavHostController,appViewModel: AppViewModel) {
    // The list starts empty and survives recomposition. Rows are updated by writing a new element
    // into this snapshot list, and that write is what makes the rows recompose.
    val list = remember { mutableStateListOf<UseCase>() }
    val context = LocalContext.current

    // Reveal the use cases one by one
    LaunchedEffect (Unit){
        // Each entry waits 400 ms before it is added, so all 16 appear after about 6.4 s. If the
        // composable leaves composition, the effect is cancelled. A later entry starts again from
        // an empty list.
        getUseCaseList().forEach {
            delay(timeMillis = 400)
            list.add(it)
        }
    }
    
    // Keyed on Unit, so this runs once each time the screen enters composition, and it sends the
    // route string as the "name" parameter.
    LaunchedEffect(Unit) {
        FirebaseAnalytics.getInstance(context).logEvent("screen_view",Bundle().apply {
            putString("name",Screen.UseCaseScreen.route)
        })
    }


    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(myColor.whitePrimary),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
    TopBar(modifier = Modifier.fillMaxWidth())
        Text(text = "Select appropriate use cases +",
            modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center,
            style = myTypography.default.copy(color = myColor.textBlackPrimary, fontSize = 22.sp, fontWeight = FontWeight.SemiBold)
        )

        // weight(1f) gives the scrolling column only the height left after the title and the Next
        // button, so the button stays on screen however long the list grows.
        Column(modifier = Modifier
            .fillMaxSize()
            .weight(1f)
            .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally) {
            // Each row owns its animated states. Background and check-box colours tween over 800
            // ms, while the scale below uses the default animation spec.
            list.forEachIndexed {index, useCase ->
                val bgColor = animateColorAsState(
                    targetValue = if (useCase.isSelected) myColor.blueLightSecondary else myColor.blueLightBg,
                    animationSpec = tween(800)
                )
                val boxColor = animateColorAsState(
                    targetValue = if (useCase.isSelected) myColor.bluePrimary else myColor.bluePrimary.copy(alpha = 0.3f),
                    animationSpec = tween(800)
                )
                // A selected row shrinks to 90% of its size, and it returns to full size when
                // deselected.
                val cellScale = animateFloatAsState(
                    targetValue = if (useCase.isSelected) 0.9f else 1f
                )
                Row(verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            horizontal = Paddings.small,
                            vertical = 2.dp
                        )
                        .clip(myShape.small)
                        .scale(cellScale.value)
                        .clickable {
                            // indexOf finds the item's current slot by equality, and the slot is
                            // overwritten with a flipped copy. For example, tapping an unselected
                            // "Coding" stores a copy with isSelected true. Its row then animates
                            // to the selected colours and to 0.9 scale.
                            list[list.indexOf(useCase)] =
                                useCase.copy(
                                    isSelected = !useCase.isSelected
                                )
                        }
                        .background(
                            bgColor.value,
                            myShape.small
                        )
                        .padding(vertical = Paddings.xxSmall)) {
                    Spacer(space = 12f)
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier
                            .size(24.dp)
                            .background(boxColor.value, myShape.small)
                    ) {
                        Icon(
                            imageVector = Icons.Default.Check,
                            contentDescription = "",
                            modifier = Modifier.size(18.dp),
                            tint = myColor.whitePrimary
                        )
                    }
                    Spacer(space = 24f)
                    Text(
                        text = useCase.text,
                        style = myTypography.default.copy(
                            color = myColor.textBlackSecondary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    )

                }
                
                // An ad is placed after the rows at indices 6 and 12, because index 0 is excluded.
                // With 16 entries, two ads appear once the list is fully loaded: after the 7th and
                // after the 13th row.
                if (index%6==0 && index !=0){
                    NativeAdContainer(modifier = Modifier.padding(horizontal = Paddings.small, vertical = 6.dp)) }
                
            }

          // This indicator has no condition, so it sits at the bottom of the scroll content both
          // while items are arriving and after the last one is added.
          CircularProgressIndicator(
              modifier = Modifier.padding(Paddings.xSmall),
              color = myColor.bluePrimary
          )

        }
        
        
        // Only items already added to the list can be counted. The user therefore needs at least
        // five of them loaded and selected before Next does more than show a toast.
        Button(onClick = {
             val selectedList=list.filter { it.isSelected }
            if (selectedList.size<5){
                Toast.makeText(context, "Please select at lease 5 use cases", Toast.LENGTH_SHORT).show()
            }else{
                // The interstitial request is made before navigation, and both happen in the same
                // click handler.
                SmartAds.getInstance().showInterstitialAd(context as Activity)
                navController.navigate(Screen.ModelScreen.route)
            }
        }, shape = myShape.small, modifier = Modifier.padding(Paddings.small),
            colors = ButtonDefaults.buttonColors(containerColor = myColor.bluePrimary)) {
            Text("Next",
            Modifier
                .fillMaxWidth()
                .padding(Paddings.xSmall), style = myTypography.default.copy(color = myColor.whitePrimary, fontWeight = FontWeight.SemiBold, fontSize = 18.sp), textAlign = TextAlign.Center)
        }
    }
}

/**
 * Builds a new list of 16 entries on every call, so the loading effect iterates over its own copy
 * and never over the screen's list.
 */
fun getUseCaseList(): SnapshotStateList<UseCase>{
    return mutableStateListOf(
        UseCase("Paragraph writing"),
        UseCase("Essay writing"),
        UseCase("School"),
        UseCase("Text completion"),
        UseCase("Idea generation"),
        UseCase("Copy writing"),
        UseCase("Development"),
        UseCase("Coding"),
        UseCase("Self development"),
        UseCase("Lifestyle Ideas"),
        UseCase("Creativity enhancement"),
        UseCase("Entertainment"),
        UseCase("Knowledge"),
        UseCase("Language learning"),
        UseCase("Grammar learning"),
        UseCase("Self motivation"),
    )
}
