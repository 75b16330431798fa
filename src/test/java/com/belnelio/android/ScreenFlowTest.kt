/*
 * Drives the app screen by screen through Compose semantics under Robolectric. The to... helpers
 * chain: each one calls the one before it and then waits for its own screen's text, so a test can
 * start from any screen with one call. The inputs along the way are fixed: the typed name, five
 * use cases and the first model button. type sends text to the single node with a set-text action,
 * so it fails if a screen has none or more than one. Toasts are read from ShadowToast, and what
 * the screens keep in top-level values (userName, question, responseList, getUseCaseList) is read
 * directly.
 */
package com.belnelio.android

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.belnelio.android.ui.screen.getUseCaseList
import com.belnelio.android.ui.screen.question
import com.belnelio.android.ui.screen.responseList
import com.belnelio.android.ui.screen.userName
import com.google.android.exoplayer2.ui.StyledPlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

/** The screens from intro to answer, driven by taps and typing through the running app. */
@RunWith(AndroidJUnit4::class)
class ScreenFlowTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun tap(text: String) = compose.tap(text)

    private fun type(text: String) = compose.onNode(hasSetTextAction()).performTextInput(text)

    /**
     * Checks for any match instead of asserting one, so an absent text gives false rather than a
     * failure.
     */
    private fun isShown(text: String, substring: Boolean = false) =
        compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()

    private fun toWelcome() {
        compose.waitForText("終點")
        tap("終點")
        compose.waitForText("Continue")
    }

    private fun toName() {
        toWelcome()
        tap("Continue")
        compose.waitForText("Countinue")
    }

    private fun toUseCases() {
        toName()
        type("Ada Lovelace")
        tap("Countinue")
        compose.waitForText("Select appropriate use cases +")
    }

    private fun toModels() {
        toUseCases()
        // Gives the use cases, which appear one after another, time to all show before five of
        // them are tapped.
        compose.mainClock.advanceTimeBy(7_000)
        getUseCaseList().take(5).forEach { tap(it.text) }
        tap("Next")
        compose.waitForText("Select AI models")
    }

    private fun toInput() {
        toModels()
        tap("Start With GPT 3")
        compose.waitForText("Start Chat")
    }

    private fun fontSize(text: String): TextUnit {
        val layouts = mutableListOf<TextLayoutResult>()
        // The action hands the node's layouts to the lambda, which collects them; single() fails
        // unless there is exactly one.
        compose.onNodeWithText(text).performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
        return layouts.single().layoutInput.style.fontSize
    }

    private fun playerViews() = compose.activity.window.decorView.findAll(StyledPlayerView::class.java)

    @Test
    fun introGreetsTheDeviceAndGoesToWelcome() {
        compose.waitForText("Hello! \uD83D\uDC4B robolectric robolectric.", substring = true)
        toWelcome()
    }

    @Test
    fun eachScreenPassedLogsItsScreenView() {
        toUseCases()
        assertEquals(
            listOf("splash_screen", "intro_screen", "welcome_screen", "name_screen", "use_case_screen").map { "screen_view name=$it" },
            logs("FirebaseAnalytics").filter { it.startsWith("screen_view") })
    }

    @Test
    fun welcomePlaysTheVideoAndContinueShowsAnInterstitialAndTheNameScreen() {
        toWelcome()
        // single() fails unless the welcome screen holds exactly one player view; the uri is read
        // from that player's current media item.
        val player = playerViews().single().player!!
        assertTrue(player.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith("welcome-video.mp4?alt=media&token=YOUR_DOWNLOAD_TOKEN"))
        tap("Continue")
        compose.waitForText("Countinue")
        assertTrue(logs("Ads").contains("InterstitialAd shown: interstitial-ad-unit"))
        // The name screen holds no player view, so the welcome screen's player has left the view
        // tree.
        assertTrue(playerViews().isEmpty())
    }

    @Test
    fun nameArrowNeedsThreeCharactersAndStoresTheName() {
        toName()
        val arrow = compose.onNode(hasClickAction() and hasAnyAncestor(hasSetTextAction()))
        type("Al")
        arrow.performClick()
        assertEquals("Please enter at least 4 characters", ShadowToast.getTextOfLatestToast())
        assertTrue(isShown("Countinue"))
        // performTextInput inserts at the cursor, which is at the end here, so the field now holds
        // Alan.
        type("an")
        arrow.performClick()
        compose.waitForText("Select appropriate use cases +")
        assertEquals("Alan", userName)
    }

    @Test
    fun useCasesAppearOneByOneAndNextNeedsFive() {
        toUseCases()
        // With auto-advance off, only advanceTimeBy moves the clock, so one 400 ms step can be
        // seen adding exactly one use case.
        compose.mainClock.autoAdvance = false
        val shown = getUseCaseList().count { isShown(it.text) }
        compose.mainClock.advanceTimeBy(400)
        assertEquals(shown + 1, getUseCaseList().count { isShown(it.text) })
        compose.mainClock.autoAdvance = true
        compose.mainClock.advanceTimeBy(7_000)
        assertTrue(isShown("Self motivation"))
        getUseCaseList().take(4).forEach { tap(it.text) }
        tap("Next")
        assertEquals("Please select at lease 5 use cases", ShadowToast.getTextOfLatestToast())
        // Next must still be refused after these taps, so Essay writing is taken to be among the
        // first four. Its tap unselects it, giving 4 - 1 + 1 = 4, and its second tap below makes
        // 5.
        tap("Essay writing")
        tap("Self motivation")
        tap("Next")
        assertTrue(isShown("Select appropriate use cases +"))
        tap("Essay writing")
        tap("Next")
        compose.waitForText("Select AI models")
    }

    @Test
    fun modelsAppearAndTheButtonGoesToTheInputScreen() {
        toModels()
        compose.mainClock.advanceTimeBy(13_000)
        assertTrue(isShown("Chat AI Blaze 98"))
        // Selection shows as font size: 16 sp when unselected, 24 sp when selected, and a second
        // tap goes back to 16 sp.
        assertEquals(16.sp, fontSize("Chat AI Blaze 98"))
        tap("Chat AI Blaze 98")
        assertEquals(24.sp, fontSize("Chat AI Blaze 98"))
        tap("Chat AI Blaze 98")
        assertEquals(16.sp, fontSize("Chat AI Blaze 98"))
        tap("Start With GPT 3")
        compose.waitForText("Start Chat")
    }

    @Test
    fun questionNeedsTenCharactersThenTheAnswerFollows() {
        toInput()
        assertTrue(isShown("Hello Ada Lovelace! How can I help you today?", substring = true))
        type("Why sky")
        tap("Start Chat")
        assertEquals("Please enter at least 3-4 words", ShadowToast.getTextOfLatestToast())
        type(" is blue?")
        // The clock is stopped so that the loading and sending lines can be seen before the answer
        // arrives.
        compose.mainClock.autoAdvance = false
        tap("Start Chat")
        compose.mainClock.advanceTimeBy(1_000)
        assertEquals("Why sky is blue?", question)
        assertTrue(isShown("Ada Lovelace : Why sky is blue?"))
        assertTrue(isShown("CHAT BOT : Loading...."))
        compose.mainClock.advanceTimeBy(1_800)
        assertTrue(isShown("CHAT BOT : Sending your query text..."))
        tap("Submit another response")
        assertEquals("Please wait till it reponds...", ShadowToast.getTextOfLatestToast())
        compose.mainClock.autoAdvance = true
        // The test expects 12 more seconds to be enough for one of responseList's entries to show.
        compose.mainClock.advanceTimeBy(12_000)
        assertTrue(responseList.any { isShown("CHAT BOT : $it") })
        // welcome, use cases, question
        assertEquals(3, logs("Ads").count { it == "InterstitialAd shown: interstitial-ad-unit" })
        // With the answer shown, the same button leads back to the screen with Continue.
        tap("Submit another response")
        compose.waitForText("Continue")
    }
}
