/*
 * Starts MainActivity under Robolectric against an API base where nothing answers, and checks the
 * first load end to end: spinner first, then the title of the artwork taken from the fallbacks,
 * then Back letting the activity finish. The choreographer is paused and the main looper is driven
 * in 100 ms steps. Semantics nodes are read straight from the Compose root found under the decor
 * view.
 */
package com.renbebex

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import gallery.ui.GalleryViewModel
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land")
class MainActivityTest {
    @After
    fun tearDown() {
        // The API base is a system property; clearing it keeps this address out of later tests.
        System.clearProperty("renbebex.api.base")
    }

    /**
     * Depth-first search for the first view in the hierarchy that is a Compose root.
     */
    private fun View.composeRoot(): RootForTest? = this as? RootForTest
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).composeRoot() } }

    private fun RootForTest.nodes(): List<SemanticsNode> {
        // Flattens the unmerged semantics tree, root first, so every node is seen on its own.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return all(semanticsOwner.unmergedRootSemanticsNode)
    }

    @Test
    fun firstLoadShowsTheSpinnerThenTheArtworkTitleAndBackOutsideTheDetailIsLeftToThePlatform() {
        // Nothing listens there: the artwork comes from the fallbacks.
        System.setProperty("renbebex.api.base", "http://127.0.0.1:9/api")
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val state = ViewModelProvider(activity)[GalleryViewModel::class.java].uiStateFlow
        // Moves the looper clock by 100 ms, then gives other threads 5 ms of real time.
        fun run() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)).also { Thread.sleep(5) }
        run()
        val root = activity.window.decorView.composeRoot()!!
        // After one step the first load is still loading, and a node with progress range info, the
        // spinner, is present.
        assertTrue(state.value.isFirstLoad && state.value.isLoading)
        assertTrue(root.nodes().any { SemanticsProperties.ProgressBarRangeInfo in it.config })
        // Waits for an artwork for up to 600 steps, which is one minute of looper time, then runs
        // ten more steps so the screen settles.
        repeat(600) { if (state.value.artwork == null) run() }
        repeat(10) { run() }
        val texts = root.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") }
        // Each glyph of the title is looked for in any text node, because the title may be spread
        // over several nodes.
        assertTrue(state.value.artwork!!.displayTitle.all { glyph -> texts.any { glyph in it } })
        assertFalse(root.nodes().any { SemanticsProperties.ProgressBarRangeInfo in it.config })
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
            activity.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        }
        // Back outside the detail falls through to the activity's default handling, which finishes
        // it.
        assertTrue(activity.isFinishing)
    }
}
