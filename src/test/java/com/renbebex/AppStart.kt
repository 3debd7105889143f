package com.renbebex

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import gallery.ui.GalleryUiState
import gallery.ui.GalleryViewModel
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * The app's start command (see README): MainActivity under Robolectric, pointed at the DailyArt
 * stand-in by -Drenbebex.api.base. It prints the UI state as it changes and saves the screen as PNG
 * files under target/ after the first artwork, a next artwork (OK key) and the detail (a tap on the
 * label), then closes the detail with Back.
 */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
class AppStart {
    private var printed: GalleryUiState? = null
    private var decorView: View? = null

    @Test
    fun run() {
        // The screen animates without end (pan, spinner): frames follow the clock that runUntil moves.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[GalleryViewModel::class.java]
        val root = activity.window.decorView
        decorView = root

        runUntil(viewModel) { it.artwork != null }
        runUntil(viewModel, 8) { false }
        screenshot(root, "1-first")
        runUntil(viewModel) { viewModel.recentArtworks.isNotEmpty() }
        val first = viewModel.uiStateFlow.value.artwork
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
            root.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_DPAD_CENTER))
        }
        runUntil(viewModel) { it.artwork != first }
        runUntil(viewModel, 8) { false }
        screenshot(root, "2-next")
        tap(root, labelNode(root))
        runUntil(viewModel, 4) { false }
        screenshot(root, "3-detail")
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
            root.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        }
        runUntil(viewModel, 4) { false }
        check(!viewModel.uiStateFlow.value.showDetail) { "Back did not close the detail" }
    }

    /**
     * Runs the app for up to [seconds] of its time, printing each new UI state. Robolectric draws no
     * frames, and Compose lays out in its draw pass, so each step asks for the layout pass itself.
     */
    private fun runUntil(viewModel: GalleryViewModel, seconds: Int = 60, done: (GalleryUiState) -> Boolean) {
        repeat(seconds * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            decorView?.let(::findRoot)?.measureAndLayoutForTest()
            val state = viewModel.uiStateFlow.value
            if (state != printed) println("UI state: $state").also { printed = state }
            if (done(state)) return
            Thread.sleep(10)
        }
    }

    private fun screenshot(root: View, name: String) {
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screen-$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${file.absolutePath}")
    }

    /** The smallest clickable node on the screen: the artwork's label. */
    private fun labelNode(root: View): SemanticsNode {
        val composeView = findRoot(root)!!
        val nodes = mutableListOf<SemanticsNode>()
        fun collect(node: SemanticsNode) {
            if (node.config.getOrNull(SemanticsActions.OnClick) != null) nodes += node
            node.children.forEach(::collect)
        }
        collect(composeView.semanticsOwner.unmergedRootSemanticsNode)
        return nodes.minBy { it.size.width.toLong() * it.size.height }
    }

    private fun findRoot(view: View): RootForTest? = view as? RootForTest
        ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findRoot(group.getChildAt(it)) } }

    private fun tap(root: View, node: SemanticsNode) {
        val center = node.boundsInWindow.center
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            root.dispatchTouchEvent(MotionEvent.obtain(time, time, action, center.x, center.y, 0))
        }
    }
}
