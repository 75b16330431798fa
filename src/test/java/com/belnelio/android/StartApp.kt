/*
 * Waits up to 30 seconds for a text containing Welcome, then prints each text node's parts joined
 * by commas, one node per line.
 */
package com.belnelio.android

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The start command of the README, not a test of the suite: starts the app under Robolectric
 * through App and MainActivity, lets the splash finish and prints what the screen then shows.
 */
@RunWith(AndroidJUnit4::class)
class StartApp {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        compose.waitForText("Welcome", substring = true)
        // An empty substring matches any node with text, and the unmerged tree keeps child texts
        // as nodes of their own.
        compose.onAllNodes(hasText("", substring = true), useUnmergedTree = true).fetchSemanticsNodes()
            .forEach { node -> println(node.config[SemanticsProperties.Text].joinToString()) }
    }
}
