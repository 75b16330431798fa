/*
 * Tests SmartAds' interstitial loading and showing, both through the app's screens and by calling
 * it directly. SmartAds keeps one instance in a static field, so resetSmartAds runs before each
 * test, and again in the middle of one, to drop the earlier instance along with its id and
 * listener. heard records the listener's calls in the order they arrive, so each test compares the
 * whole sequence.
 */
package com.belnelio.android

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.belnelio.android.util.ads.SmartAdListener
import com.belnelio.android.util.ads.SmartAds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class SmartAdsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val heard = mutableListOf<String>()

    private val listener = object : SmartAdListener {
        override fun onAdLoaded() {
            heard += "loaded"
        }

        override fun onAdFailedToLoad(message: String) {
            heard += "failed: $message"
        }

        override fun onAdClosed() {
            heard += "closed"
        }
    }

    @Before
    fun freshSmartAds() = resetSmartAds()

    @Test
    fun interstitialIsShownOnMovingOnAndTheNextLoadedAfterDismissal() {
        writeAppData("""{"appOpenAdId": "open-1", "interstitialAdId": "inter-5"}""")
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForText("終點")
            compose.tap("終點")
            // Set after the intro, so the listener hears only what follows the Continue tap.
            SmartAds.getInstance().setAdListener(listener)
            compose.tap("Continue")
            compose.waitForText("Countinue")
            // The ad is shown on Continue, dismissed on the next main-thread turn, and then the
            // next one is loaded.
            assertEquals(
                listOf("loaded: inter-5", "shown: inter-5", "dismissed: inter-5", "loaded: inter-5"),
                logs("Ads").filter { it.startsWith("InterstitialAd") }.map { it.removePrefix("InterstitialAd ") })
            assertEquals(listOf("closed"), heard)
        }
    }

    @Test
    fun loadsOneAtATimeAndAFailedLoadShowsNothing() {
        val ads = SmartAds.getInstance(ApplicationProvider.getApplicationContext<App>())
        ads.setAdListener(listener)
        ads.interstitialAdId = "inter-5"
        ads.initializeInterstitialAd()
        // Called twice before the looper runs; a single loaded entry in heard shows that the
        // second call started no load of its own.
        ads.initializeInterstitialAd()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("loaded"), heard)

        resetSmartAds()
        val failing = SmartAds.getInstance(ApplicationProvider.getApplicationContext<App>())
        failing.setAdListener(listener)
        // The fresh instance has no id set, and the test expects its load to fail.
        failing.initializeInterstitialAd()
        shadowOf(Looper.getMainLooper()).idle()
        // Nothing is loaded, so nothing is shown; the second failure in heard is expected to come
        // from a load that this call starts.
        failing.showInterstitialAd(Robolectric.buildActivity(Activity::class.java).get())
        assertFalse(failing.isInterstitialAdLoaded())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("loaded", "failed: Ad unit id is empty", "failed: Ad unit id is empty"), heard)
        assertEquals(emptyList<String>(), logs("Ads").filter { it.startsWith("InterstitialAd shown") })
    }
}
