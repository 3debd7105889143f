/*
 * Renders GalleryContent, or a composable built from it, in a ComponentActivity under Robolectric,
 * and checks the artwork label through the semantics tree. The checks cover the side strip that
 * sets the title one glyph per node and sizes it to its span, the single-node column, which side
 * each layout name picks, the taps and keys that open the next artwork or toggle the detail, the
 * picture timer, and the picture's size. The artwork and detail flag live in mutableStateOf fields
 * read by the setContent block, so a test changes them, then idles the looper and asks for a
 * layout pass before reading nodes.
 */
package gallery.ui

import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent as AndroidKeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renbebex.data.GalleryArtwork
import org.junit.After
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp")
class ArtworkLabelLayoutTest {
    /**
     * It is read inside setContent, so assigning a new artwork recomposes the shown screen.
     */
    private val artwork = mutableStateOf(artwork(7, "Nocturne"))
    private val detail = mutableStateOf(false)
    /**
     * A plain field holding width and height, read only when show builds the content, so it must
     * be set before show.
     */
    private var imageSize = Pair(800, 600)
    private lateinit var root: RootForTest
    /**
     * The controller of the current activity, kept so that close can tear it down; it is null
     * before the first show.
     */
    private var shown: ActivityController<ComponentActivity>? = null

    // Each activity is destroyed before the next and after the test: compositions left running through
    // Robolectric's reset between tests stalled the recompositions of later ones.
    @After
    fun close() {
        shown?.pause()?.stop()?.destroy()
        // Idling lets the teardown's posted work run before the next activity or test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The artist, date and Chinese description are fixed; only id and title vary.
     */
    private fun artwork(id: Int, title: String) =
        GalleryArtwork(id, title, artist = "qjk", date = "1889", descriptionZh = "描述", imageUrl = "")

    // GalleryContent, or the given content, in a 960 dp wide box of the given height at the screen's top left;
    // returns its text nodes.
    private fun show(
        layout: String,
        title: String,
        height: Int = 540,
        onOpen: () -> Unit = {},
        onBack: () -> Unit = {},
        content: @Composable (GalleryUiState) -> Unit = { GalleryContent(it, onOpen, onBack) },
    ): List<SemanticsNode> {
        // The title is set before composing, so the first frame already shows it.
        artwork.value = artwork(7, title)
        // Animations off: the pan repeats forever and would keep the looper busy; the reveal ends at once.
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        Settings.Global.putFloat(resolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // Any earlier activity is closed before a new one is built.
        close()
        shown = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = shown!!.get()
        activity.setContent {
            // Kind 0 and direction 1 are fixed; the layout comes from the argument, and the image
            // size and detail flag from the fields.
            val state = GalleryUiState(artwork.value, false, false, layout, imageSize.first, imageSize.second, detail.value, 0, 1)
            Box(Modifier.requiredSize(960.dp, height.dp)) { content(state) }
        }
        // The content view's first child is the ComposeView, and that view's first child is the
        // Compose root.
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        root = content.getChildAt(0) as RootForTest
        return texts()
    }

    private fun texts(): List<SemanticsNode> {
        // The looper runs the recomposition; the layout pass, which composes BoxWithConstraints' content, is asked for.
        shadowOf(Looper.getMainLooper()).idle()
        root.measureAndLayoutForTest()
        return nodes().filter { it.text != null }
    }

    private fun nodes(): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return all(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    /**
     * Joins the node's text parts with the default separator; nodes without text give null.
     */
    private val SemanticsNode.text get() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    /**
     * Asks the node for its text layout and reads the font size actually used; this fails unless
     * exactly one layout comes back.
     */
    private val SemanticsNode.fontSize
        get() = mutableListOf<TextLayoutResult>().also { config[SemanticsActions.GetTextLayoutResult].action!!(it) }
            .single().layoutInput.style.fontSize

    // The strip sets the title one glyph per node, in the order of the title.
    private fun List<SemanticsNode>.glyphs(title: String) = filter { it.text!!.length == 1 && it.text!! in title }

    @Test
    fun sideStripFitsTheTitleToTheSpanBetween24And32Sp() {
        // 540 high: span 444, room for (444 + 3) / (24 + 3) = 16 glyphs, so 20 become 13 and "...".
        val long = show("v2a", "ABCDEFGHIJKLMNOPQRST").glyphs("ABCDEFGHIJKLM.")
        // The 13 kept glyphs and three dots make 16 nodes, one per slot.
        assertEquals("ABCDEFGHIJKLM...", long.joinToString("") { it.text!! })
        // (444 - 15 gaps of 3) / 16 glyphs.
        long.forEach { assertEquals(24.9375f, it.fontSize.value, 1e-4f) }
        // Four glyphs would get 108.75; the size is held at 32.
        show("v2b", "ABCD").glyphs("ABCD").also { assertEquals(4, it.size) }.forEach { assertEquals(32.sp, it.fontSize) }
    }

    @Test
    fun titleSpanHasAFloorOf180() {
        // 200 high leaves 104, raised to 180: six glyphs of (180 - 15) / 6, where 104 would give 24.
        val glyphs = show("v2a", "ABCDEFGHIJ", height = 200).glyphs("ABC.")
        // A span of 180 fits (180 + 3) / (24 + 3) = 6 glyphs, so three letters and three dots.
        assertEquals("ABC...", glyphs.joinToString("") { it.text!! })
        glyphs.forEach { assertEquals(27.5f, it.fontSize.value, 1e-4f) }
    }

    @Test
    fun layoutNameChoosesSideStripOrStackedColumnAndItsSide() {
        // name to (side strip?, title on the right half?)
        val expected = mapOf(
            "v2a" to (true to true), "v2b" to (true to false),
            "v3a" to (false to false), "v3b" to (false to true), "other" to (false to true),
        )
        // For each layout, a strip title gives Nocturne's eight one-glyph nodes, and a column
        // title gives one node at 32 sp.
        for ((layout, strip) in expected) {
            val nodes = show(layout, "Nocturne")
            val title = if (strip.first) nodes.glyphs("Nocturne") else nodes.filter { it.text == "Nocturne" }
            assertEquals(layout, if (strip.first) 8 else 1, title.size)
            if (!strip.first) assertEquals(layout, 32.sp, title.single().fontSize)
            // The box is 960 dp wide, so a centre beyond 480 dp, converted to pixels with the
            // density, lies in the right half.
            assertTrue(layout, title.all { (it.boundsInRoot.center.x > 480f * it.layoutInfo.density.density) == strip.second })
        }
    }

    @Test
    fun labelTapTogglesTheDetailAndItsDescriptionAndANewArtworkReplacesTheLabel() {
        // A column layout and a strip layout are each checked from a hidden detail.
        for (layout in listOf("v3a", "v2a")) {
            detail.value = false
            // onBack flips the detail flag, so the description appears only if the label tap
            // reaches onBack.
            show(layout, "Nocturne", onBack = { detail.value = !detail.value })
            val described = mutableListOf(texts().any { it.text == "描述" })
            // Two taps should show the description and then hide it again.
            repeat(2) { tapLabel(); described += texts().any { it.text == "描述" } }
            assertEquals(layout, listOf(false, true, false), described)
        }
        // The last layout shown is the strip, so the new title arrives as ten glyph nodes and the
        // old title's first glyph is gone.
        artwork.value = artwork(8, "Sunflowers")
        assertTrue(texts().let { nodes -> nodes.none { it.text == "N" } && nodes.glyphs("Sunflowers").size == 10 })
    }

    // Clicks the nearest clickable holding the title's first glyph or the whole title.
    private fun tapLabel() = generateSequence(texts().first { it.text == "N" || it.text == "Nocturne" }) { it.parent }
        .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()

    @Test
    fun theDescriptionColumnTakesATapOnlyWhileTheDetailShows() {
        val calls = mutableListOf<String>()
        // The label sits inside a full-screen clickable box, so a tap either reaches the label or
        // falls through to the box.
        show("v3a", "Nocturne") { state ->
            Box(Modifier.fillMaxSize().clickable { calls += "screen" }) {
                ArtworkInfo(state.artwork!!, state.layout, state.showDetail) { calls += "label" }
            }
        }
        for (showing in listOf(false, true)) {
            detail.value = showing
            // The tap lands on the centre of the description text.
            val center = texts().first { it.text == "描述" }.boundsInRoot.center
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)
                .forEach { (root as View).dispatchTouchEvent(MotionEvent.obtain(0, 0, it, center.x, center.y, 0)) }
            shadowOf(Looper.getMainLooper()).idle()
        }
        // With the detail hidden the tap falls through to the screen; with it shown, the
        // description column passes the tap to the label's action.
        assertEquals(listOf("screen", "label"), calls)
    }

    @Test
    fun okOpensTheNextArtworkOrClosesTheDetailAndBackActsOnlyWhileItShows() {
        val calls = mutableListOf<String>()
        // Hidden detail: OK opens the next artwork and Back calls nothing. Shown detail: OK closes
        // it through onBack, and Back calls onBack again.
        show("v3a", "Nocturne", onOpen = { calls += "open" }, onBack = { calls += "back" })
        // Compose takes a key up only after its key down.
        fun press(keyCode: Int) = listOf(AndroidKeyEvent.ACTION_DOWN, AndroidKeyEvent.ACTION_UP)
            .forEach { root.sendKeyEvent(KeyEvent(AndroidKeyEvent(it, keyCode))) }
        for (showing in listOf(false, true)) {
            detail.value = showing
            // Recomposes and lays out with the new flag before the keys are sent.
            texts()
            press(AndroidKeyEvent.KEYCODE_DPAD_CENTER)
            press(AndroidKeyEvent.KEYCODE_BACK)
        }
        assertEquals(listOf("open", "back", "back"), calls)
    }

    @Test
    fun thePictureTimerAsksForTheNextArtworkAfter120Seconds() = runTest {
        var asked = false
        // PrefetchWorker runs on the test scheduler, whose virtual time advanceTimeBy moves.
        launch { PrefetchWorker { asked = true }.run() }
        advanceTimeBy(119_999)
        assertFalse(asked)
        // 119 999 ms plus 2 passes 120 000, and the callback has run.
        advanceTimeBy(2)
        assertTrue(asked)
    }

    @Test
    fun aTallPictureIsFittedToTheWidthAndAWideOneFillsTheScreen() {
        // 600 x 900 fitted to 960 dp is 1440 dp high; 800 x 600 is cropped to the 540 dp screen.
        for ((size, height) in listOf(Pair(600, 900) to 1440f, Pair(800, 600) to 540f)) {
            // imageSize is read when show composes, so it is set before each show.
            imageSize = size
            show("v3a", "Nocturne")
            // The picture is the one node whose content description is the title.
            val picture = nodes().single { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Nocturne") }
            // Heights are compared in pixels, dp times density, within one pixel.
            assertEquals(height * picture.layoutInfo.density.density, picture.size.height.toFloat(), 1f)
        }
    }
}
