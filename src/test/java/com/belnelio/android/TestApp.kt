package com.belnelio.android

import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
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
