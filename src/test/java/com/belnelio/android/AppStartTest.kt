/*
 * The rule has launched MainActivity before the test body runs, so the two OneSignal calls are
 * expected to be logged already, in this order, before the 終點 text is awaited.
 */
package com.belnelio.android

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class AppStartTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun startInitsPushAndShowsTheIntroScreenAfterTheSplash() {
        assertEquals(listOf("initWithContext com.belnelio.android", "setAppId YOUR_ONESIGNAL_APP_ID"), logs("OneSignal"))
        compose.waitForText("終點")
    }
}
