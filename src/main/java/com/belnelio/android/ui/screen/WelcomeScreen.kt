/*
 * Builds the welcome screen: a top bar, a looping video, a greeting that names the device, a
 * tagline and a Continue button, with a banner ad held at the bottom. WelcomeScreen logs one
 * screen-view analytics event on entering composition, then stacks its content in a column whose
 * middle section fills the height left between the top bar and the banner. The Continue button
 * asks SmartAds for an interstitial and then navigates to the name screen. VideoView keeps one
 * ExoPlayer across recompositions, shows it through a StyledPlayerView hosted by AndroidView, and
 * releases it when it leaves composition.
 */
package com.belnelio.android.ui.screen

import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import com.belnelio.android.MainActivity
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
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.firebase.analytics.FirebaseAnalytics

@Composable
fun WelcomeScreen(navController: NavHostController, appViewModel: AppViewModel) {
    val context = LocalContext.current
    // Built once from Build.MANUFACTURER and Build.MODEL and held by remember, so recomposition
    // does not rebuild it; for example manufacturer "Google" and model "Pixel 7" give "Google
    // Pixel 7".
    val welcomeName by remember { mutableStateOf(Build.MANUFACTURER + " " + Build.MODEL) }

    // Keyed on Unit, so the event is logged once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(key1 = Unit, block = {
        FirebaseAnalytics.getInstance(context).logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
                // The route of Screen.WelcomeScreen is sent as the "name" parameter of the
                // screen-view event.
                putString("name", Screen.WelcomeScreen.route)
            }
        )
    })

    Box(
        Modifier
            .fillMaxSize()
            .background(color = myColor.whitePrimary)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            TopBar(Modifier.fillMaxWidth())

            // weight(1f) gives this column only the height left after TopBar and
            // BannerAdContainer, so the banner stays at the bottom, and Arrangement.Center centres
            // the content within that space.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                VideoView(
                    Modifier
                        .fillMaxWidth()
                        .padding(Paddings.small)
                        .background(color = myColor.whitePrimary)
                )
                Spacer(space = 22f)

                // Both styled parts go into one AnnotatedString so a single centred Text lays them
                // out together; the second part starts with a newline so it falls on its own line.
                val annotatedString = buildAnnotatedString {
                    withStyle(
                        style = myTypography.default.copy(
                            fontSize = 22.sp,
                            fontWeight = FontWeight.Bold,
                            color = myColor.bluePrimary
                        ).toSpanStyle()
                    ) {
                        // The greeting ends with the device name from welcomeName followed by a
                        // full stop.
                        append(
                            "Hello! \uD83D\uDC4B $welcomeName."
                        )
                    }

                    withStyle(
                        style = myTypography.default.copy(
                            fontSize = 16.sp,
                            color = myColor.textBlackSecondary,
                            fontWeight = FontWeight.SemiBold
                        ).toSpanStyle()
                    ) {
                        append("\nWelcome to the journey of smart AI Chat Bots.")
                    }
                }

                Text(
                    text = annotatedString,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Paddings.xSmall, vertical = 0.dp),
                    textAlign = TextAlign.Center
                )

                Spacer(4f)

                Text(
                    text = "'Revolutionize the way you interact with technology \uD83E\uDD16, with our intelligent AI chatbot'",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(Paddings.medium),
                    style = myTypography.default.copy(
                        color = myColor.textBlackTertiary,
                        fontWeight = FontWeight.Normal, fontSize = 14.sp
                    ),
                    textAlign = TextAlign.Center
                )

                Spacer(8f)

                // Each click first calls SmartAds for an interstitial and then pushes
                // Screen.NameScreen onto the back stack.
                Button(
                    onClick = {
                        SmartAds.getInstance().showInterstitialAd(context as MainActivity)
                        navController.navigate(Screen.NameScreen.route)
                    },
                    modifier = Modifier,
                    shape = myShape.small,
                    colors = ButtonDefaults.buttonColors(containerColor = myColor.bluePrimary)
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // One line with an ellipsis keeps a long label from wrapping and growing
                        // the button.
                        Text(
                            text = "Continue",
                            maxLines = 1, overflow = TextOverflow.Ellipsis,
                            style = myTypography.default.copy(
                                color = Color.White,
                                fontWeight = FontWeight.SemiBold,
                                textAlign = TextAlign.Center,
                                fontSize = 15.sp
                            )
                        )
                    }
                }
            }

            // Placed after the weighted column, so it sits below it at the bottom of the screen.
            BannerAdContainer(Modifier.fillMaxWidth())
        }
    }
}

@Composable
fun VideoView(modifier: Modifier) {
    val mContext = LocalContext.current
    // Read only as playWhenReady inside the remember block below, so its value matters just once,
    // when the player is built.
    var isPlaying by remember { mutableStateOf(true) }

    // Looping player for the welcome video, released when the view leaves composition
    val simpleExoplayer = remember {
        // Built inside remember so the same player survives recomposition; building it in the body
        // would create a new player on every recomposition.
        ExoPlayer.Builder(mContext).build().apply {
            setMediaItem(
                MediaItem.fromUri(
                    "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/welcome-video.mp4?alt=media&token=YOUR_DOWNLOAD_TOKEN"
                )
            )
            // REPEAT_MODE_ALL restarts the single media item each time it ends.
            repeatMode = Player.REPEAT_MODE_ALL
            playWhenReady = isPlaying
            // prepare() starts loading the media, and play() sets playWhenReady so playback begins
            // once enough is buffered.
            prepare()
            play()
        }
    }

    // clip rounds the video corners to myShape.medium, and animateContentSize with a 1400 ms tween
    // smooths any change in height, such as when the player view takes the video's size.
    Box(
        modifier = modifier.fillMaxWidth()
            .clip(myShape.medium)
            .animateContentSize(tween(1400))
            .background(myColor.whitePrimary)
    ) {
        // factory runs once to create the view; with no update block, later recompositions leave
        // it untouched.
        AndroidView(
            modifier = Modifier.fillMaxWidth(),
            factory = {
                StyledPlayerView(mContext).apply {
                    // Hiding the controller and never showing the buffering indicator leaves only
                    // the video frames visible.
                    useController = false
                    setShowBuffering(StyledPlayerView.SHOW_BUFFERING_NEVER)
                    // RESIZE_MODE_FIXED_WIDTH keeps the full width and takes the height from the
                    // video's aspect ratio; a 16:9 video 360 dp wide gets 360 × 9 / 16 = 202.5 dp
                    // of height.
                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                    player = simpleExoplayer
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            }
        )
    }

    // Keyed on Unit, so onDispose runs once, when VideoView leaves composition; without the
    // release the player would keep its decoders and playback going after the screen is gone.
    DisposableEffect(Unit) {
        onDispose {
            simpleExoplayer.release()
        }
    }
}
