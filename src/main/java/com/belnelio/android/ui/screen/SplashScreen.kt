/*
 * Shows a spinning app icon while the view model syncs app data, then either navigates to the
 * intro screen or slides in an update panel, depending on the status the sync returns. Before it
 * navigates, it tries to show an app-open ad. It waits up to ten seconds for the ad to load,
 * through a callback set on the shared SmartAds app-open manager. That callback must be assigned
 * before `fetchAd` runs. The local `navigate` helper and the `isShowUpdate` flag are the only
 * links between this ad-and-sync flow and the UI.
 */
package com.belnelio.android.ui.screen

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.belnelio.android.R
import com.belnelio.android.ui.navigation.Screen
import com.belnelio.android.ui.theme.myColor
import com.belnelio.android.ui.theme.myShape
import com.belnelio.android.ui.theme.myTypography
import com.belnelio.android.util.Spacer
import com.belnelio.android.util.ads.SmartAds
import com.belnelio.android.viewmodel.AppViewModel
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.analytics.FirebaseAnalytics

@Composable
fun SplashScreen(navController: NavHostController, appViewModel: AppViewModel) {
    val context = LocalContext.current
    // Remembered across recompositions; setting it to true makes the update panel appear, and
    // nothing in this screen sets it back to false.
    val isShowUpdate = remember { mutableStateOf(false) }

    // Compares the status case-insensitively, so "update" or "UPDATE" opens the update panel. A
    // null status gives null from the safe call, which is not `true`, so null and any other string
    // go to the intro route.
    fun navigate(status: String?) {
        if (status?.equals("update", ignoreCase = true) == true) {
            isShowUpdate.value = true
        } else {
            navController.navigate(Screen.IntroScreen.route)
        }
    }
    // Logs one screen-view event when the screen enters composition, with the splash route stored
    // under the key "name".
    LaunchedEffect(Unit) {
        FirebaseAnalytics.getInstance(context).logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            Bundle().apply {putString("name", Screen.SplashScreen.route)
            }
        )

    }
    // The rotation runs from 0 to 360 degrees over 1200 ms and restarts with no end. Both images
    // read the same `rotateAnim`, so the splash icon and the update-panel icon turn in step.
    val infiniteTransition = rememberInfiniteTransition()
    val rotateAnim by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(animation = tween(1200))
    )
    // Keyed on Unit, so the sync and ad flow start once while this screen stays composed; `it` is
    // the status that onComplete hands back.
    LaunchedEffect(Unit) {
        appViewModel.syncAppData(
            onComplete = {
                // Move on anyway if the app-open ad hasn't loaded within 10 seconds; a load's
                // answer cancels the timer, so only one of them navigates.
                val timer = object : CountDownTimer(10000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {}
                    override fun onFinish() {
                        // Clearing the manager's callback on timeout means an ad that loads later
                        // finds no listener here, so it cannot call `navigate` a second time.
                        SmartAds.getInstance().appOpenManager.adLoadCallback = null
                        navigate(it)
                    }
                }
                timer.start()
                SmartAds.getInstance().appOpenManager.adLoadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        super.onAdLoaded(ad)
                        // Cancelling first stops `onFinish` from navigating away while the ad is
                        // on screen or being shown.
                        timer.cancel()
                        // Availability is checked again on the manager rather than assumed from
                        // the loaded ad. If it reports false, the flow skips showing and navigates
                        // at once with the sync status.
                        if (SmartAds.getInstance().appOpenManager.isAdAvailable()) {
                            SmartAds.getInstance().appOpenManager.showAdIfAvailable(object :
                                FullScreenContentCallback() {
                                // Navigation waits until the user closes the ad, so the next
                                // screen or the update panel appears only after the full-screen
                                // content is gone.
                                override fun onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent()
                                    navigate(it)
                                }

                                // A failure to show still uses the same status, so the splash
                                // never waits for a dismissal that will not come.
                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    super.onAdFailedToShowFullScreenContent(adError)
                                    navigate(it)
                                }
                            })
                        } else {
                            navigate(it)
                        }
                    }

                    // A load failure cancels the ten-second wait and navigates immediately, using
                    // the status from `onComplete` just like the other branches.
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        timer.cancel()
                        navigate(it)
                    }
                }
                SmartAds.getInstance().appOpenManager.fetchAd()
            }
        )
    }

    // Base layer: a full-screen white background with a 180 dp spinning icon centred in it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(myColor.whitePrimary)
    ) {
        Image(
            painter = painterResource(id = R.drawable.icon_foreground),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.Center)
                .size(180.dp)
                .rotate(rotateAnim)
        )
    }
    // Declared after the splash Box, so when visible it is drawn over the splash on the same white
    // background and slides in vertically.
    AnimatedVisibility(visible = isShowUpdate.value, enter = slideInVertically()) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(myColor.whitePrimary), contentAlignment = Alignment.Center
        )
        {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Spacer(space = 22f)
                Image(
                    painter = painterResource(id = R.drawable.icon_foreground),
                    contentDescription = "",
                    modifier = Modifier
                        .size(100.dp)
                        .rotate(rotateAnim)
                )
                Spacer(space = 12f)
                Text(
                    text = "A new update available!", style = myTypography.default.copy(
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        color = myColor.textBlackSecondary
                    ), textAlign = TextAlign.Center
                )
                Spacer(space = 4f)
                Text(
                    text = "Please update the application to continue.",
                    style = myTypography.default.copy(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        color = myColor.textBlackTertiary
                    ),
                    textAlign = TextAlign.Center
                )
                Spacer(space = 22f)
                Button(
                    onClick = {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.belnelio.android")))
                    }, modifier = Modifier, shape = myShape.small,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = myColor.bluePrimary,
                    )
                ) {
                    Text(
                        text = "Update",
                        fontSize = 17.sp,
                        style = myTypography.default.copy(fontWeight = FontWeight.Bold),
                    )
                }
            }
        }
    }


}
