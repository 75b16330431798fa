/*
 * With an empty app-open ad id, the test expects the app to reach the intro and to log exactly one
 * app-open line, the load failure, with the intro screen view logged once. Idling the main looper
 * for 11 seconds runs every message posted within that time, so a second navigation from the
 * splash would show up as a second intro screen view.
 */
package com.belnelio.android

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A class of its own: AppOpenManager reads the app-open ad id once, when its class loads. */
@RunWith(AndroidJUnit4::class)
class AppOpenAdFailureTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun emptyAppOpenAdIdStillReachesTheIntroScreenOnce() {
        writeAppData("""{"appOpenAdId": ""}""")
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForText("終點")
            assertEquals(listOf("AppOpenAd failed to load: empty ad unit id"), logs("Ads").filter { it.startsWith("AppOpenAd") })
            // The splash's 10-second timer no longer navigates once the failure has.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
            compose.waitForIdle()
            assertEquals(1, logs("FirebaseAnalytics").count { it == "screen_view name=intro_screen" })
        }
    }
}
