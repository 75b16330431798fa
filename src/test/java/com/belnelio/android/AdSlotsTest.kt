/*
 * Runs the app under Robolectric from the intro to the name screen and checks what the two ad
 * slots show. It does this by collecting the TextView texts inside every AdView, and then every
 * NativeAdView, under the activity's decor view. passWelcomeAndName writes the given app data
 * before launching and stores the scenario for slotTexts. It then taps past the intro, runs the
 * banner check on the welcome screen, and runs the native check once Countinue shows. A loaded ad
 * gives one text per slot and an empty slot gives an empty list, which is what the two tests
 * compare against.
 */
package com.belnelio.android

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The banner slot of the welcome screen and the native slot of the name screen. */
@RunWith(AndroidJUnit4::class)
class AdSlotsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var scenario: ActivityScenario<MainActivity>

    /** The texts that the slots of the given view type show. */
    private fun slotTexts(type: Class<out ViewGroup>): List<String> {
        lateinit var root: View
        // onActivity runs the block on the main thread and returns after it, so root is set before
        // findAll walks it.
        scenario.onActivity { root = it.window.decorView }
        return root.findAll(type).flatMap { it.findAll(TextView::class.java) }.map { it.text.toString() }
    }

    private fun banners() = slotTexts(AdView::class.java)

    private fun nativeAds() = slotTexts(NativeAdView::class.java)

    /** Checks the welcome screen's banner, then the name screen's native ad. */
    private fun passWelcomeAndName(appData: String, banner: () -> Unit, native: () -> Unit) {
        writeAppData(appData)
        ActivityScenario.launch(MainActivity::class.java).use {
            scenario = it
            compose.waitForText("終點")
            compose.tap("終點")
            banner()
            compose.tap("Continue")
            compose.waitForText("Countinue")
            native()
        }
    }

    @Test
    fun slotsShowTheAdsOfTheConfiguredIds() = passWelcomeAndName(
        """{"appOpenAdId": "open-1", "bannerAdId": "banner-7", "nativeAdId": "native-7"}""",
        banner = { assertEquals(listOf("Ad: banner-7"), banners()) },
        native = { assertEquals(listOf("Ad: native-7"), nativeAds()) })

    @Test
    fun slotsStayEmptyWhenTheIdsAreEmpty() = passWelcomeAndName(
        """{"appOpenAdId": "open-1", "bannerAdId": "", "nativeAdId": ""}""",
        banner = { assertEquals(emptyList<String>(), banners()) },
        native = {
            assertEquals(emptyList<String>(), nativeAds())
            assertTrue(logs("Ads").containsAll(listOf("AdView failed to load: empty ad unit id", "NativeAd failed to load: empty ad unit id")))
        })
}
