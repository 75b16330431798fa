package com.belnelio.android

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** A class of its own: AppOpenManager reads the app-open ad id once, when its class loads. */
@RunWith(AndroidJUnit4::class)
class AppOpenAdFailureTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun emptyAppOpenAdIdStillReachesTheIntroScreen() {
        writeAppData("""{"appOpenAdId": ""}""")
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForText("終點")
            assertEquals(listOf("AppOpenAd failed to load: empty ad unit id"), logs("Ads").filter { it.startsWith("AppOpenAd") })
        }
    }
}
