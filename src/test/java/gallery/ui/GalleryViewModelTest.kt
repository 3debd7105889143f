/*
 * Tests GalleryViewModel under Robolectric against a MockWebServer whose dispatcher answers the
 * app's requests: random-artwork requests get ids counted up from 1 and fail with 503 while that
 * count is within failingFetches, image paths return a small generated PNG, and /zh/ pages return
 * an HTML title after chinesePageDelay. The server's URL reaches the app through the
 * renbebex.api.base system property, set in init and cleared in tearDown. Each test sets its
 * failure count or delay first, then builds a view model from the shared application and drives
 * the main looper with waitFor until the expected state appears.
 */
package gallery.ui

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import com.renbebex.RenbeBexApplication
import com.renbebex.data.GalleryArtwork
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GalleryViewModelTest {
    private val server = MockWebServer()
    private val app = RuntimeEnvironment.getApplication() as RenbeBexApplication
    /**
     * Counts every random-artwork request, failed or not; its value becomes the id of a fetched
     * artwork and is what tests check the request total against.
     */
    private val randomRequests = AtomicInteger()
    /**
     * The first this many random requests get a 503; Int.MAX_VALUE makes every fetch fail, leaving
     * only fallbacks or cached artworks to show.
     */
    private var failingFetches = 0
    /**
     * Milliseconds before the /zh/ page body is sent.
     */
    private var chinesePageDelay = 0L

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                val base = server.url("/").toString()
                return when {
                    path == "/api/artworks/random" -> {
                        val id = randomRequests.incrementAndGet()
                        // With failingFetches = 1, request 1 gets a 503 and request 2 returns
                        // artwork 2, so a failed request still uses up an id.
                        if (id <= failingFetches) MockResponse().setResponseCode(503)
                        else MockResponse().setBody("""{"id":$id,"name":"Fetched artwork $id",
                            "imageObject":{"medium":"${base}img/$id.png"},"share_url":"${base}en/$id"}""")
                    }
                    path.startsWith("/img/") -> MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(png()))
                    path.startsWith("/zh/") -> MockResponse().setHeader("Content-Type", "text/html")
                        .setBody("<title>星夜 by 梵高 | DailyArt</title>").setBodyDelay(chinesePageDelay, TimeUnit.MILLISECONDS)
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        // Set in init, so it is in place before any test constructs a view model.
        System.setProperty("renbebex.api.base", server.url("/api").toString())
    }

    @After
    fun tearDown() {
        // runCatching keeps an exception from shutdown from reaching JUnit, so the property below
        // is still cleared.
        runCatching { server.shutdown() }
        System.clearProperty("renbebex.api.base")
    }

    /**
     * Encodes an 8x6 bitmap; the same bytes serve as image responses and as cached files.
     */
    private fun png(): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    private fun cached(id: Int): GalleryArtwork {
        val file = File(app.filesDir, "$id.png").apply { writeBytes(png()) }
        return GalleryArtwork(id, "Cached artwork $id", imageUrl = Uri.fromFile(file).toString())
    }

    /** Runs the main looper in steps of fake time, while the IO threads work, until [done] holds. */
    private fun waitFor(seconds: Int = 60, done: () -> Boolean): Boolean {
        // Default 60 seconds gives 600 steps of 100 ms fake time; the short real sleep lets the IO
        // threads progress between steps.
        repeat(seconds * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(5)
        }
        return false
    }

    private fun awaitTrue(done: () -> Boolean) = assertTrue("condition not met in time", waitFor(done = done))

    private val GalleryViewModel.state get() = uiStateFlow.value

    /**
     * With every fetch failing, the first state is loading with no artwork; then a fallback shows
     * with both flags cleared, and next must give a different fallback.
     */
    @Test
    fun firstLoadShowsSpinnerThenFallbackAndNextFallbackDiffers() {
        failingFetches = Int.MAX_VALUE
        val viewModel = GalleryViewModel(app)
        assertTrue(viewModel.state.isFirstLoad && viewModel.state.isLoading && viewModel.state.artwork == null)
        awaitTrue { viewModel.state.artwork != null }
        val first = viewModel.state.artwork!!
        assertTrue(first.isFallback)
        assertFalse(viewModel.state.isFirstLoad || viewModel.state.isLoading)
        viewModel.showNextArtwork()
        awaitTrue { viewModel.state.artwork != first }
        assertTrue(viewModel.state.artwork!!.isFallback)
    }

    @Test
    fun prefetchTopsUpToItsLimitRetryingAFailedFetchAndNextTakesAPrefetchedArtwork() {
        failingFetches = 1
        val viewModel = GalleryViewModel(app)
        awaitTrue { viewModel.recentArtworks.size == 4 }
        // Runs the full 10 seconds; no sixth request means the loop stopped at the limit of 4,
        // reached with one 503 and four successes.
        assertFalse(waitFor(10) { randomRequests.get() > 5 })
        assertEquals(5, randomRequests.get())
        viewModel.showNextArtwork()
        awaitTrue { viewModel.state.artwork?.isFallback == false }
        assertTrue(viewModel.state.artwork!!.imageUrl.startsWith("file://"))
    }

    @Test
    fun nextArtworkCyclesTheCacheClosesTheDetailAndIgnoresStaleRequests() {
        failingFetches = Int.MAX_VALUE
        // Two cached artworks and no working fetch, so the view model can only cycle between ids 1
        // and 2.
        runBlocking { app.repository.saveCachedArtwork(cached(1)); app.repository.saveCachedArtwork(cached(2)) }
        val viewModel = GalleryViewModel(app)
        awaitTrue { viewModel.state.artwork != null && viewModel.recentArtworks.size == 1 }
        val shown = viewModel.state.artwork!!.id
        assertTrue(shown in setOf(1, 2))
        viewModel.toggleOverlay()
        assertTrue(viewModel.state.showDetail)
        viewModel.showNextArtwork()
        awaitTrue { viewModel.state.artwork!!.id != shown }
        assertFalse(viewModel.state.showDetail)
        viewModel.showNextArtwork()
        // Two calls back to back; the test expects them to end on the first-shown artwork and stay
        // there for 3 seconds.
        viewModel.showNextArtwork()
        awaitTrue { viewModel.state.artwork!!.id == shown }
        assertFalse(waitFor(3) { viewModel.state.artwork!!.id != shown })
    }

    @Test
    fun preloadCompletesChineseInfoOfTheShownArtworkAndSavesIt() {
        // The 3-second delay lets the test see the shown artwork first without Chinese info, in a
        // v3 layout.
        chinesePageDelay = 3000
        val viewModel = GalleryViewModel(app)
        awaitTrue { viewModel.recentArtworks.size == 4 }
        viewModel.showNextArtwork()
        awaitTrue { viewModel.state.artwork?.isFallback == false }
        val shown = viewModel.state.artwork!!
        assertEquals(null, shown.titleZh)
        assertTrue(viewModel.state.layout in setOf("v3a", "v3b"))
        awaitTrue { viewModel.state.artwork!!.titleZh != null }
        assertEquals("梵高", viewModel.state.artwork!!.artistZh)
        assertTrue(viewModel.state.layout in setOf("v2a", "v2b"))
        // Reads the cache back to check that the completed info was saved, not only shown.
        val saved = runBlocking { app.repository.loadCachedArtworks() }.first { it.id == shown.id }
        assertEquals("星夜", saved.titleZh)
    }

    @Test
    fun chooseLayoutFollowsTitleLengthThenProportions() {
        failingFetches = Int.MAX_VALUE
        val viewModel = GalleryViewModel(app)
        awaitTrue { viewModel.state.artwork != null }
        // Applies the same artwork 40 times and collects the layouts, so each set gathers the
        // random variants of one case.
        fun layouts(title: String, width: Int, height: Int) = (1..40).map {
            viewModel.applyArtworkLayout(ReadyArtwork(GalleryArtwork(9, title, imageUrl = "x"), Pair(width, height)))
            viewModel.state.layout
        }.toSet()
        assertEquals(setOf("v3a", "v3b"), layouts("Mona Lisa", 100, 100))
        assertEquals(setOf("v2a", "v2b"), layouts("A B C D E", 100, 100))
        assertEquals(setOf("v3a", "v3b"), layouts(" ", 1600, 1000))
        // 1000x900 with a blank title allows all four layouts, unlike 1600x1000, which gives only
        // v3.
        assertEquals(setOf("v2a", "v2b", "v3a", "v3b"), layouts(" ", 1000, 900))
        assertNotEquals(viewModel.state.imageWidth, 0)
    }
}
