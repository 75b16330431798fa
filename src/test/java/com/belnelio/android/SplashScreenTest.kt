package com.belnelio.android

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class SplashScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun appOpenAdIsShownAndDismissedBeforeTheIntroScreen() {
        writeAppData("""{"minVersionCode": 3, "appOpenAdId": "open-1"}""")
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForText("終點")
            assertEquals(
                listOf("AppOpenAd loaded: open-1", "AppOpenAd shown: open-1", "AppOpenAd dismissed: open-1"),
                logs("Ads").filter { it.startsWith("AppOpenAd") })
            assertTrue(logs("FirebaseAnalytics").contains("ad_view type=app_open ad_id=open-1"))
        }
    }

    @Test
    fun newerMinVersionShowsTheUpdateNoticeWhoseButtonOpensTheStore() {
        writeAppData("""{"minVersionCode": 4, "appOpenAdId": "open-1"}""")
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForText("A new update available!")
            compose.onNodeWithText("Update").performClick()
            val intent = shadowOf(ApplicationProvider.getApplicationContext<App>()).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(Uri.parse("market://details?id=com.belnelio.android"), intent.data)
            assertTrue(compose.onAllNodesWithText("終點").fetchSemanticsNodes().isEmpty())
        }
    }
}
