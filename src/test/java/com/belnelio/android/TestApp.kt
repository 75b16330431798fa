/*
 * Helpers shared by the tests. App data goes in through a system property that names a new temp
 * folder, and screens are awaited and tapped through Compose semantics. Views are found by walking
 * the view tree, and effects are read back from Robolectric's log by tag. resetSmartAds clears
 * SmartAds' static field by reflection, so it depends on the field's name, instance.
 */
package com.belnelio.android

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import com.belnelio.android.util.ads.SmartAds
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.nio.file.Files

/** Points the Firestore stand-in at a new folder that holds appData/appData as given. */
fun writeAppData(json: String) {
    val dir = Files.createTempDirectory("firestore").toFile()
    File(dir, "appData").mkdirs()
    File(dir, "appData/appData.json").writeText(json)
    System.setProperty("firestore.dir", dir.path)
}

fun ComposeTestRule.waitForText(text: String, substring: Boolean = false) =
    waitUntil(30_000) { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

/** What a stand-in wrote to the log under its tag. */
fun logs(tag: String): List<String> = ShadowLog.getLogsForTag(tag).map { it.msg }

// Through the click action: with no video to load here, the player takes the welcome screen's
// height and leaves its button none to be hit at.
fun ComposeTestRule.tap(text: String) {
    onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
    waitForIdle()
}

/** The views of the given type at and under this one. */
fun <T : View> View.findAll(type: Class<T>): List<T> = when {
    // The type is checked first, so a matching group is returned without searching its children.
    type.isInstance(this) -> listOf(type.cast(this)!!)
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).findAll(type) }
    else -> emptyList()
}

/** Drops the SmartAds instance that an earlier test in this JVM left in its static field. */
fun resetSmartAds() = SmartAds::class.java.getDeclaredField("instance").run {
    // isAccessible lets set reach a field that is not public, and a null receiver is accepted for
    // a static field.
    isAccessible = true
    set(null, null)
}
