/*
 * Covers the splash: the app-open ad shown and dismissed before the intro appears, a held ad shown
 * when the app returns to the foreground, and the minimum-version check. Each test writes its app
 * data before the launch. The version tests change only the installed version code, with
 * minVersionCode set to 4. Setting the installed code to 4 lets the app go on to the intro.
 * Leaving it as Robolectric gives it brings up the update notice, whose button opens the store
 * page and keeps the intro from showing.
 */
package com.belnelio.android

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.startup.InitializationProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.belnelio.android.util.ads.SmartAds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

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
            // The show is also expected to log an analytics event with the ad's type and id.
            assertTrue(logs("FirebaseAnalytics").contains("ad_view type=app_open ad_id=open-1"))
        }
    }

    @Test
    fun aLoadedAppOpenAdIsShownWhenTheAppComesBackToTheForegroundUnlessExpired() {
        writeAppData("""{"minVersionCode": 3, "appOpenAdId": "open-1"}""")
        // The system creates the manifest's providers when the process starts, Robolectric only
        // when one is asked for: androidx.startup's brings up ProcessLifecycleOwner.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitForText("終點")
            // An ad that loads after the splash's timer has let go of it stays with the manager.
            val manager = SmartAds.getInstance().appOpenManager
            manager.adLoadCallback = null
            manager.fetchAd()
            // Idling the main looper lets the posted load finish before availability is checked.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(manager.isAdAvailable())
            // Moving to CREATED and back to RESUMED takes the app to the background and back; the
            // two shown lines are the splash's show and this return's.
            scenario.moveToState(Lifecycle.State.CREATED)
            // One second away is well under the ad's lifetime, so this show succeeds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            scenario.moveToState(Lifecycle.State.RESUMED)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(2, logs("Ads").count { it == "AppOpenAd shown: open-1" })
            // The shown ad is used up, so none is held until fetchAd runs again.
            assertFalse(manager.isAdAvailable())
            // One held past its four hours fails to show and is let go, so a new one can load.
            manager.fetchAd()
            shadowOf(Looper.getMainLooper()).idle()
            scenario.moveToState(Lifecycle.State.CREATED)
            // idleFor also moves SystemClock forward, which the ad's expiry check reads: five
            // hours against a four-hour lifetime.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(5))
            scenario.moveToState(Lifecycle.State.RESUMED)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(logs("Ads").contains("AppOpenAd failed to show, expired: open-1"))
            assertFalse(manager.isAdAvailable())
        }
    }

    @Test
    fun minVersionNotAboveTheInstalledVersionGoesOnToTheIntro() {
        writeAppData("""{"minVersionCode": 4, "appOpenAdId": "open-1"}""")
        val app = ApplicationProvider.getApplicationContext<App>()
        // Installed version 4 equals minVersionCode, which the test expects not to bring up the
        // notice.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = 4
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForText("終點")
            assertTrue(compose.onAllNodesWithText("A new update available!").fetchSemanticsNodes().isEmpty())
        }
    }

    @Test
    fun newerMinVersionShowsTheUpdateNoticeWhoseButtonOpensTheStore() {
        writeAppData("""{"minVersionCode": 4, "appOpenAdId": "open-1"}""")
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForText("A new update available!")
            compose.onNodeWithText("Update").performClick()
            // The Update button's intent is read back from the application's shadow.
            val intent = shadowOf(ApplicationProvider.getApplicationContext<App>()).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(Uri.parse("market://details?id=com.belnelio.android"), intent.data)
            assertTrue(compose.onAllNodesWithText("終點").fetchSemanticsNodes().isEmpty())
        }
    }
}
