/*
 * Tests ArtworkRepository against a MockWebServer whose URL is placed in the API base property
 * before each repository is built. The tests cover the random artwork request and its parsing,
 * Chinese fields read from the share page, image downloads into files/artwork_images, and the
 * recent artworks cache in recent_artworks.json. Responses are queued in the order they are
 * consumed, and each test checks both the results and the requests the server saw, including how
 * many. Native graphics lets real PNG bytes be encoded and decoded.
 */
package com.renbebex.data

import android.graphics.Bitmap
import android.net.Uri
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ArtworkRepositoryTest {
    private val server = MockWebServer()
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var repository: ArtworkRepository

    @Before
    fun setUp() {
        // The property is set before the repository is made, so that repository uses this test's
        // server.
        System.setProperty("renbebex.api.base", server.url("/api").toString())
        repository = ArtworkRepository(context)
    }

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty("renbebex.api.base")
    }

    /**
     * Queues one reply; the defaults give an empty 200 JSON response.
     */
    private fun respond(body: String = "", type: String = "application/json", code: Int = 200) =
        server.enqueue(MockResponse().setResponseCode(code).setHeader("Content-Type", type).setBody(body))

    /**
     * Queues an image reply whose bytes default to a freshly encoded PNG.
     */
    private fun respondImage(type: String = "image/png", code: Int = 200, bytes: ByteArray = png()) =
        server.enqueue(MockResponse().setResponseCode(code).setHeader("Content-Type", type).setBody(Buffer().write(bytes)))

    /**
     * A 4 by 3 bitmap compressed to PNG gives real image bytes; their size is later compared with
     * the cached file.
     */
    private fun png(): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    /**
     * Runs the suspending block, requires it to throw IOException, and returns the message so it
     * can be compared.
     */
    private fun failure(block: suspend () -> Unit): String? =
        assertThrows(IOException::class.java) { runBlocking { block() } }.message

    @Test
    fun randomArtworkFromApi() = runBlocking {
        // The description carries tags, entities and a script, and both the old image field and
        // imageObject are present.
        respond("""{"id":7,"name":"Night","authors":[{"name":"Vincent"}],"date":"1889","description":
            "<p>Swirling&nbsp;sky</p><p>over <b>Saint-R&eacute;my</b></p><script>track()</script>","image":"http://x/old.jpg",
            "imageObject":{"large":"http://x/l.jpg","medium":"http://x/m.jpg"},"share_url":"http://x/en/7"}""")
        val artwork = repository.fetchRandomArtworkFast()
        val request = server.takeRequest()
        assertEquals("/api/artworks/random", request.path)
        // Every API call sends these header values, listed in the order of the names below.
        assertEquals(
            listOf("application/json", "Android", "3.5.0", "Asia/Shanghai", "RenbeBex/1.0 Android"),
            listOf("Accept", "X-Platform", "X-App-Version", "timezone", "User-Agent").map { request.getHeader(it) }
        )
        // Paragraphs become blank-line breaks, the non-breaking space becomes a plain space, the
        // entity becomes its letter, and the script is dropped; the medium image wins over large
        // and over the old image field, and at first it is also the remote URL.
        assertEquals(GalleryArtwork(7, "Night", artist = "Vincent", date = "1889", descriptionEn = "Swirling sky\n\nover Saint-Rémy",
            imageUrl = "http://x/m.jpg", remoteImageUrl = "http://x/m.jpg", shareUrl = "http://x/en/7"), artwork)
    }

    @Test
    fun randomArtworkRulesAndErrors() = runBlocking {
        // A blank name becomes Untitled, an empty description leaves the English one at its
        // default, and with no medium, imageObject's url is used instead of the old image.
        respond("""{"id":8,"name":" ","description":"","image":"http://x/old.jpg","imageObject":{"url":"http://x/u.jpg"}}""")
        assertEquals(GalleryArtwork(8, "Untitled", imageUrl = "http://x/u.jpg", remoteImageUrl = "http://x/u.jpg"),
            repository.fetchRandomArtworkFast())
        // An empty medium with no other image entry in imageObject makes the call throw.
        respond("""{"id":9,"name":"A","imageObject":{"medium":""}}""")
        assertEquals("Artwork 9 has no image URL", failure { repository.fetchRandomArtworkFast() })
        // A failed HTTP status throws, with the code in the message.
        respond(code = 503)
        assertEquals("DailyArt API failed: HTTP 503", failure { repository.fetchRandomArtworkFast() })
    }

    /**
     * Has old Chinese fields and no share URL, so the tests can show which fields the share page
     * replaces.
     */
    private val base = GalleryArtwork(1, "Night", titleZh = "旧题", artistZh = "旧名", descriptionZh = "旧文", imageUrl = "http://x/m.jpg")
    /**
     * The same artwork with a share URL under /en/ on the test server.
     */
    private fun shared() = base.copy(shareUrl = server.url("/en/artworks/1-night").toString())

    @Test
    fun chineseInfoFromSharePage() = runBlocking {
        val text = "星空在柏树上方旋转，画家用厚重的笔触描绘夜晚的村庄与天空，整幅画面仿佛都在流动。"
        // Besides a title of the form title by artist, the page holds a byline paragraph, an
        // English paragraph and a second Chinese paragraph; only the two copies of text become the
        // description.
        respond("<title>星月夜 by 文森特·梵高 | DailyArt</title><p>文森特·梵高，1889</p><p>$text</p>" +
            "<p>An English paragraph long enough to pass the length rule.</p><p>下载应用，每天欣赏一件艺术作品，了解它背后的故事与画家的生平。</p>" +
            "<p>$text</p>", "text/html")
        // The title and artist come from the title tag split at by, with the part after the bar
        // removed; the other fields stay as they were.
        assertEquals(base.copy(titleZh = "星月夜", artistZh = "文森特·梵高", descriptionZh = "$text\n\n$text", shareUrl = shared().shareUrl),
            repository.completeChineseInfo(shared()))
        // The page is fetched from the share path with /en/ swapped for /zh/.
        assertEquals("/zh/artworks/1-night", server.takeRequest().path)
    }

    @Test
    fun chineseInfoRules() = runBlocking {
        // Kana alone is not CJK; a stop beyond 65% of 900 keeps the text up to it, an earlier one cuts at 900.
        respond("<title>ひまわり by ゴッホ</title><p>${"画".repeat(700)}。${"画".repeat(299)}</p>", "text/html")
        // 65% of 900 is 585; the stop after 700 glyphs lies beyond that, so the text ends there at
        // 701 characters.
        assertEquals("画".repeat(700) + "。", repository.completeChineseInfo(shared()).descriptionZh)
        respond("<title>星月夜</title><p>${"画".repeat(400)}。${"画".repeat(599)}</p>", "text/html")
        val cut = repository.completeChineseInfo(shared())
        // Here the stop at 401 falls before 585, so the 1000 glyphs are cut to 900; the title has
        // no by and is taken whole, so the old artist stays.
        assertEquals(listOf("星月夜", "旧名", 900), listOf(cut.titleZh, cut.artistZh, cut.descriptionZh?.length))
        // A failed page, a broken connection or no share URL leave the fields as they were.
        respond(code = 404)
        assertEquals(shared(), repository.completeChineseInfo(shared()))
        // DISCONNECT_AT_START drops the connection at once, so reading the page fails with an I/O
        // error.
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))
        assertEquals(shared(), repository.completeChineseInfo(shared()))
        // Without a share URL the same instance comes back and no request is made.
        assertSame(base, repository.completeChineseInfo(base))
        // Two pages, the 404 and the broken connection make four requests; the artwork without a
        // share URL adds none.
        assertEquals(4, server.requestCount)
    }

    @Test
    fun imageDownloadedThenReused() = runBlocking {
        // A truncated file already sits at id 5's cache path, and imageUrl points at it, so the
        // repository has to download again.
        val cacheFile = File(context.filesDir, "artwork_images/5.img")
        cacheFile.parentFile!!.mkdirs()
        cacheFile.writeText("truncated")
        val remote = server.url("/images/5.png").toString()
        respondImage()
        val local = repository.localizeArtworkImage(GalleryArtwork(5, "A", imageUrl = Uri.fromFile(cacheFile).toString(), remoteImageUrl = remote))
        // The result keeps the file URI and the remote URL; only the file's contents changed.
        assertEquals(GalleryArtwork(5, "A", imageUrl = Uri.fromFile(cacheFile).toString(), remoteImageUrl = remote), local)
        assertEquals("RenbeBex/1.0 Android", server.takeRequest().getHeader("User-Agent"))
        assertEquals(png().size.toLong(), cacheFile.length())
        // A local file that decodes is reused as is: the same instance, with no request.
        assertSame(local, repository.localizeArtworkImage(local))
        // An artwork holding only the remote URL maps onto id 5's cached file without downloading.
        assertEquals(local, repository.localizeArtworkImage(GalleryArtwork(5, "A", imageUrl = remote)))
        val fallback = repository.fallbackArtworks().first()
        // Fallback artworks come back untouched.
        assertSame(fallback, repository.localizeArtworkImage(fallback))
        assertEquals(1, server.requestCount)
    }

    @Test
    fun badImageDownloadsThrowAndLeaveNoFile() = runBlocking {
        val artwork = GalleryArtwork(6, "A", imageUrl = server.url("/images/6.png").toString())
        respondImage(code = 404)
        respondImage(bytes = ByteArray(0))
        respondImage(type = "text/html")
        respondImage(bytes = "not an image".toByteArray())
        // The four queued replies fail in order: status, empty body, wrong content type and
        // undecodable bytes; empty and garbage bytes share one message.
        assertEquals(
            listOf("HTTP 404", "invalid image data", "unexpected content type text/html", "invalid image data")
                .map { "Image download failed: $it" },
            List(4) { failure { repository.localizeArtworkImage(artwork) } }
        )
        // None of the failures leaves a partial file in the image directory.
        assertEquals(emptyList<String>(), File(context.filesDir, "artwork_images").list()!!.toList())
    }

    @Test
    fun cacheMergesNewestFirstAndFiltersUsable() = runBlocking {
        // One local image that decodes and one local file that does not.
        val image = File(context.filesDir, "a.png").apply { writeBytes(png()) }
        val broken = File(context.filesDir, "b.png").apply { writeText("broken") }
        val first = GalleryArtwork(1, "A", titleZh = "甲", imageUrl = Uri.fromFile(image).toString(), remoteImageUrl = "http://x/1.jpg")
        val remote = GalleryArtwork(2, "B", imageUrl = "http://x/2.jpg")
        val undecodable = GalleryArtwork(3, "C", imageUrl = Uri.fromFile(broken).toString())
        // Saving id 1 again merges into the earlier entry: the English title is replaced, the
        // blank Chinese title does not overwrite the old one, and the image fields stay.
        listOf(first, remote, undecodable, GalleryArtwork(1, "A2", titleZh = " ", imageUrl = "http://x/new.jpg"),
            repository.fallbackArtworks().first()).forEach { repository.saveCachedArtwork(it) }
        // Re-saving id 1 moves it to the front, the rest stay newest first, and the fallback
        // artwork is not stored.
        assertEquals(listOf(first.copy(titleEn = "A2"), undecodable, remote), repository.loadCachedArtworks())
        // Only entries whose image is a local file that decodes count as usable, so the remote
        // entry and the broken file are left out.
        assertEquals(listOf(first.copy(titleEn = "A2")), repository.loadUsableCachedArtworks())
    }

    @Test
    fun cacheReadsCorruptFileAsEmptyAndKeeps80() = runBlocking {
        // A corrupt file reads as an empty list rather than throwing.
        File(context.filesDir, "recent_artworks.json").writeText("{not json")
        assertEquals(emptyList<GalleryArtwork>(), repository.loadCachedArtworks())
        // Concurrent saves: the mutex keeps every write, the cap keeps 80.
        coroutineScope {
            // coroutineScope returns only after all 81 launched saves finish.
            for (id in 1..81) launch { repository.saveCachedArtwork(GalleryArtwork(id, "T", imageUrl = "http://x/$id.jpg")) }
        }
        // Ids are counted as a set, so a duplicated entry cannot pass for one that was kept.
        assertEquals(80, repository.loadCachedArtworks().map { it.id }.toSet().size)
    }
}
