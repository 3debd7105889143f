/*
 * Fetches random artworks from a remote JSON API, adds Chinese title, artist and description
 * scraped from each artwork's share page, downloads images into app-private storage, and keeps a
 * list of recent artworks as a JSON file. A typical path is fetchRandomArtworkFast, which builds
 * the artwork with empty Chinese fields, then completeChineseInfo, then localizeArtworkImage,
 * which points imageUrl at a local file, and finally saveCachedArtwork. The JSON cache file is
 * shared state guarded by cacheMutex, and readCacheLocked may only run while that lock is held.
 * Built-in fallback artworks use negative ids and bundled asset URLs, and they are never cached or
 * downloaded.
 */
package com.renbebex.data

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.text.Html
import android.util.Log
import com.google.gson.Gson
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request

/**
 * The Context is used only for its filesDir, which holds both the JSON list and the image
 * directory.
 */
class ArtworkRepository(private val context: Context) {

    private val gson = Gson()
    /**
     * Serializes every read and write of cacheFile, so two concurrent saves cannot both read the
     * old list and overwrite each other's entry.
     */
    private val cacheMutex: Mutex = Mutex()
    private val cacheFile = File(context.filesDir, "recent_artworks.json")
    private val imageCacheDir = File(context.filesDir, "artwork_images")
    private val client = buildClient()
    /**
     * A JVM system property, when set, replaces the default API base URL.
     */
    private val apiBase = System.getProperty("renbebex.api.base") ?: API_BASE

    /**
     * The call timeout caps the whole exchange, redirects included, at 90 seconds, even when
     * connect and read each stay within their own limits.
     */
    private fun buildClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(15L, TimeUnit.SECONDS)
        builder.readTimeout(60L, TimeUnit.SECONDS)
        builder.callTimeout(90L, TimeUnit.SECONDS)
        // HTTP/1.1 only
        builder.protocols(listOf(Protocol.HTTP_1_1))
        builder.followRedirects(true)

        return builder.build()
    }

    /**
     * Each entry has isFallback set and a bundled asset URL, so localizeArtworkImage returns it
     * unchanged and saveCachedArtwork skips it.
     */
    fun fallbackArtworks(): List<GalleryArtwork> = listOf(
        GalleryArtwork(
            id = -101,
            titleEn = "Starry Night",
            titleZh = "星夜",
            artist = "Vincent van Gogh",
            artistZh = "文森特·梵高",
            date = "1889",
            descriptionZh = "旋转的夜空、静默的村庄与燃烧般的星光交织在一起。它适合作为桌面画框的兜底作品：安静，但始终有流动感。",
            imageUrl = "file:///android_asset/fallback/starry-night.webp",
            isFallback = true
        ),
        GalleryArtwork(
            id = -102,
            titleEn = "Girl with a Pearl Earring",
            titleZh = "戴珍珠耳环的少女",
            artist = "Johannes Vermeer",
            artistZh = "约翰内斯·维米尔",
            date = "1665",
            descriptionZh = "少女回望的瞬间被柔和光线停住，珍珠耳环成为画面里最轻也最亮的一点。",
            imageUrl = "file:///android_asset/fallback/pearl.webp",
            isFallback = true
        ),
        GalleryArtwork(
            id = -103,
            titleEn = "The Birth of Venus",
            titleZh = "维纳斯的诞生",
            artist = "Sandro Botticelli",
            artistZh = "桑德罗·波提切利",
            date = "1484-1486",
            descriptionZh = "海风、贝壳和轻薄衣袖共同托起神话中的诞生时刻，画面明亮而舒展。",
            imageUrl = "file:///android_asset/fallback/venus.webp",
            isFallback = true
        )
    )

    /**
     * Returns the stored list without checking that its image files still exist. The lock is taken
     * before the try, so unlock only runs once the lock is held.
     */
    suspend fun loadCachedArtworks(): List<GalleryArtwork> = withContext(Dispatchers.IO) {
        cacheMutex.lock(null)
        try {
            readCacheLocked()
        } finally {
            cacheMutex.unlock(null)
        }
    }

    /**
     * The lock is released before any image is decoded, so slow file checks do not block savers.
     * Entries whose imageUrl is still remote are dropped, as are entries whose local file is
     * missing or unreadable.
     */
    suspend fun loadUsableCachedArtworks(): List<GalleryArtwork> = withContext(Dispatchers.IO) {
        cacheMutex.lock(null)
        val cachedArtworks = try {
            readCacheLocked()
        } finally {
            cacheMutex.unlock(null)
        }
        val usableArtworks = cachedArtworks.filter { artwork ->
            val file = artwork.cachedImageFile()
            file != null && file.isDecodableImage()
        }
        Log.i(TAG, "Loaded ${usableArtworks.size}/${cachedArtworks.size} usable cached artworks")
        usableArtworks
    }

    /**
     * Both network steps run one after the other. Callers that want to show an artwork sooner can
     * call the two steps separately.
     */
    suspend fun fetchRandomArtwork(): GalleryArtwork {
        val fastArtwork = fetchRandomArtworkFast()
        return completeChineseInfo(fastArtwork)
    }

    suspend fun fetchRandomArtworkFast(): GalleryArtwork = withContext(Dispatchers.IO) {
        val artworkDto = fetchArtworkDto()

        toArtwork(
            dto = artworkDto,
            info = ChineseInfo()
        )
    }

    /**
     * Without a non-blank share URL the artwork comes back unchanged. A scraped field replaces the
     * current value only when it is non-null, so a failed scrape leaves every field as it was.
     */
    suspend fun completeChineseInfo(artwork: GalleryArtwork): GalleryArtwork = withContext(Dispatchers.IO) {
        val shareUrl = artwork.shareUrl?.takeIf { it.isNotBlank() } ?: return@withContext artwork
        val info = fetchChineseInfo(shareUrl)

        artwork.copy(
            titleZh = info.title ?: artwork.titleZh,
            artistZh = info.artist ?: artwork.artistZh,
            descriptionZh = info.description ?: artwork.descriptionZh
        )
    }

    suspend fun localizeArtworkImage(artwork: GalleryArtwork): GalleryArtwork = withContext(Dispatchers.IO) {
        if (artwork.isFallback || artwork.imageUrl.startsWith("file:///android_asset/")) {
            return@withContext artwork
        }

        // After an earlier localization, imageUrl is a file URI, so the original download address
        // must come from remoteImageUrl.
        val remoteUrl = artwork.remoteImageUrl?.takeIf { it.isNotBlank() } ?: artwork.imageUrl
        // A readable local file means no work is needed. An unreadable one is deleted, and the
        // code falls through to download again.
        if (artwork.imageUrl.startsWith("file://")) {
            val existingFile = File(Uri.parse(artwork.imageUrl).path.orEmpty())
            if (existingFile.isDecodableImage()) {
                return@withContext artwork
            }
            if (existingFile.exists()) {
                Log.w(TAG, "Removing unreadable cached image for artwork ${artwork.id}: ${existingFile.name}")
                existingFile.delete()
            }
        }

        imageCacheDir.mkdirs()
        // The file name depends only on the id, so a later call for the same artwork reuses a
        // valid file without any network request.
        val cacheFile = File(imageCacheDir, "${artwork.id}.img")
        if (!cacheFile.isDecodableImage()) {
            if (cacheFile.exists()) {
                Log.w(TAG, "Removing unreadable image cache for artwork ${artwork.id}: ${cacheFile.name}")
                cacheFile.delete()
            }

            val request = Request.Builder().apply {
                url(remoteUrl)
                header("User-Agent", "RenbeBex/1.0 Android")
            }.build()

            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    throw IOException("Image download failed: HTTP ${response.code}")
                }
                val body = response.body ?: throw IOException("Image download failed: empty body")
                val contentType = body.contentType()?.toString().orEmpty()
                // Rejects successful responses that carry non-image content, such as an HTML page.
                if (!contentType.startsWith("image/")) {
                    throw IOException("Image download failed: unexpected content type $contentType")
                }

                // Writing to a temp file first means a partial or invalid download never replaces
                // the cache file.
                val tempFile = File(imageCacheDir, "${artwork.id}.tmp")
                tempFile.outputStream().use { output ->
                    body.byteStream().use { input ->
                        input.copyTo(output)
                    }
                }

                if (!tempFile.isDecodableImage()) {
                    tempFile.delete()
                    throw IOException("Image download failed: invalid image data")
                }

                if (cacheFile.exists()) cacheFile.delete()
                // If renameTo fails, copying and then deleting the temp file still leaves the data
                // under the final name.
                if (!tempFile.renameTo(cacheFile)) {
                    tempFile.copyTo(cacheFile, overwrite = true)
                    tempFile.delete()
                }
                Log.i(TAG, "Downloaded artwork ${artwork.id}: ${cacheFile.length()} bytes")
            }
        }

        // The remote URL is kept alongside the local one, so a later call can download again if
        // the file becomes unreadable.
        artwork.copy(
            imageUrl = Uri.fromFile(cacheFile).toString(),
            remoteImageUrl = remoteUrl
        )
    }

    /**
     * The saved artwork moves to the front and any older entry with its id is merged in and
     * removed. With 80 entries already stored, saving a new id keeps it first and drops the last
     * entry.
     */
    suspend fun saveCachedArtwork(artwork: GalleryArtwork) {
        if (artwork.isFallback) return

        withContext(Dispatchers.IO) {
            cacheMutex.lock(null)
            try {
                val current = readCacheLocked()
                val existingArtwork = current.firstOrNull { it.id == artwork.id }
                // Merging keeps Chinese text and a local image path from the stored copy when the
                // new artwork lacks them.
                val cachedArtwork = existingArtwork?.let { artwork.mergedWith(it) } ?: artwork

                val updated = buildList {
                    add(cachedArtwork)
                    current.forEach { cached ->
                        if (cached.id != artwork.id) {
                            add(cached)
                        }
                    }
                }.take(ARTWORK_CACHE_LIMIT)

                cacheFile.writeText(gson.toJson(updated))
            } finally {
                cacheMutex.unlock(null)
            }
        }
    }

    /**
     * The caller must hold cacheMutex. Any read or parse failure yields an empty list. Fallback
     * entries and blank image URLs are removed, and for duplicate ids the first entry wins.
     */
    private fun readCacheLocked(): List<GalleryArtwork> {
        if (!cacheFile.exists()) return emptyList()

        return runCatching {
            val artworks: Array<GalleryArtwork>? = gson.fromJson(
                cacheFile.readText(),
                Array<GalleryArtwork>::class.java
            )
            artworks?.filterNot { it.isFallback }
                ?.filter { it.imageUrl.isNotBlank() }
                ?.distinctBy { it.id }
                .orEmpty()
        }.getOrDefault(emptyList())
    }

    private fun fetchArtworkDto(): DailyArtArtworkDto {
        val request = Request.Builder().apply {
            url("$apiBase/artworks/random")
            header("Accept", "application/json")
            header("X-Platform", "Android")
            header("X-App-Version", "3.5.0")
            header("timezone", "Asia/Shanghai")
            header("User-Agent", "RenbeBex/1.0 Android")
        }.build()

        // A non-2xx status becomes an IOException, which propagates to the caller of
        // fetchRandomArtwork.
        return client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("DailyArt API failed: HTTP ${response.code}")
            }

            gson.fromJson(response.body?.string().orEmpty(), DailyArtArtworkDto::class.java)
        }
    }

    /**
     * Chinese fields come straight from info, which is empty when this is called from
     * fetchRandomArtworkFast.
     */
    private fun toArtwork(dto: DailyArtArtworkDto, info: ChineseInfo): GalleryArtwork {
        val imageCandidates = listOf(
            "medium" to dto.imageObject?.medium,
            "standard" to dto.imageObject?.standard,
            "slider" to dto.imageObject?.slider,
            "large" to dto.imageObject?.large,
            "url" to dto.imageObject?.url,
            "small" to dto.imageObject?.small,
            "legacy" to dto.image
        )
        // Takes the first non-blank source in list order. For example, with medium null, standard
        // blank and slider set, slider is chosen. If every source is blank, an IOException is
        // thrown.
        val selectedImage = imageCandidates.firstOrNull { !it.second.isNullOrBlank() }
            ?: throw IOException("Artwork ${dto.id} has no image URL")
        val imageUrl = requireNotNull(selectedImage.second)
        Log.i(TAG, "Artwork ${dto.id} selected ${selectedImage.first} image source")

        // Only the first author is used. A blank name becomes "Untitled", and a description that
        // converts to blank text becomes null.
        return GalleryArtwork(
            id = dto.id,
            titleEn = dto.name.orEmpty().ifBlank { "Untitled" },
            titleZh = info.title,
            artist = dto.authors?.firstOrNull()?.name,
            artistZh = info.artist,
            date = dto.date,
            descriptionEn = dto.description.orEmpty().htmlToText().ifBlank { null },
            descriptionZh = info.description,
            imageUrl = imageUrl,
            remoteImageUrl = imageUrl,
            shareUrl = dto.share_url
        )
    }

    private fun fetchChineseInfo(shareUrl: String): ChineseInfo {
        // Switches English page paths to Chinese ones. The last replace changes every "/en/"
        // segment in the URL, whatever the host.
        val chineseUrl = shareUrl
            .replace("https://www.getdailyart.com/en/", "https://www.getdailyart.com/zh/")
            .replace("https://getdailyart.com/en/", "https://www.getdailyart.com/zh/")
            .replace("/en/", "/zh/")
        val request = Request.Builder().apply {
            url(chineseUrl)
            header("User-Agent", "Mozilla/5.0 (Linux; Android 15) RenbeBex/1.0")
        }.build()

        // Network failures and non-2xx responses both give an empty ChineseInfo. Exceptions other
        // than IOException still propagate.
        return try {
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) return ChineseInfo()
                parseChineseHtml(response.body?.string().orEmpty())
            }
        } catch (e: IOException) {
            ChineseInfo()
        }
    }

    private fun parseChineseHtml(html: String): ChineseInfo {
        if (html.isBlank()) return ChineseInfo()

        // The page title is stripped of the site-name suffixes and split at " by ". For "星夜 by
        // 梵高", the text before the split becomes the title "星夜".
        val title = TITLE_REGEX.find(html)
            ?.groupValues
            ?.getOrNull(1)
            ?.htmlToText()
            ?.substringBefore(" via DailyArt")
            ?.substringBefore(" | DailyArt")
            ?.trim()
            ?.substringBefore(" by ")
            ?.trim()
            ?.takeIf { it.containsCjk() }

        // The part after " by " becomes the artist. When there is no " by ", substringAfter
        // returns "", which fails the CJK check and gives null.
        val artist = TITLE_REGEX.find(html)
            ?.groupValues
            ?.getOrNull(1)
            ?.htmlToText()
            ?.substringBefore(" via DailyArt")
            ?.substringBefore(" | DailyArt")
            ?.trim()
            ?.substringAfter(" by ", "")
            ?.trim()
            ?.takeIf { it.containsCjk() }

        // Keeps paragraphs of at least 36 characters that contain CJK and none of the excluded
        // words, then joins them with blank lines. If none remain the description is null,
        // otherwise it is cut to about 900 characters.
        val paragraph = PARAGRAPH_REGEX.findAll(html)
            .map { it.groupValues[1].htmlToText().replace(Regex("\\s+"), " ").trim() }
            .filter { it.length >= 36 && it.containsCjk() }
            .filterNot { it.contains("DailyArt") || it.contains("每日艺术") || it.contains("下载") || it.contains("App") }
            .joinToString("\n\n")
            .ifBlank { null }

        return ChineseInfo(title, artist, paragraph?.truncateSoftly(900))
    }

    /**
     * Html.fromHtml strips the remaining tags and decodes entities. The legacy mode flag needs API
     * N or newer, so older devices use the deprecated overload.
     */
    private fun String.htmlToText(): String {
        if (isBlank()) return ""

        // Script and style blocks are removed first so their contents don't end up in the text.
        // The &nbsp; entity becomes a plain space, so the later \s+ collapse also covers it.
        val cleanedHtml = replace(Regex("<(script|style)\\b[\\s\\S]*?</\\1>", RegexOption.IGNORE_CASE), " ")
            .replace(Regex("<br\\s*/?>", RegexOption.IGNORE_CASE), "\n")
            .replace("&nbsp;", " ")

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(cleanedHtml, Html.FROM_HTML_MODE_LEGACY).toString()
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(cleanedHtml).toString()
        }.trim()
    }

    /**
     * Only the basic CJK Unified Ideographs block counts, so text with only kana, Hangul or CJK
     * punctuation returns false.
     */
    private fun String.containsCjk(): Boolean = any { it in '\u4e00'..'\u9fff' }

    // Cuts at the last sentence end if it lies beyond 65% of the limit.
    private fun String.truncateSoftly(maxLength: Int): String {
        if (length <= maxLength) return this
        val cut = take(maxLength)
        // Example with maxLength 900: the threshold is 585. A final "。" at index 700 gives a
        // 701-character result, while one at index 500 leaves the full 900 characters with
        // trailing whitespace trimmed.
        val lastStop = listOf("。", "！", "？", "\n")
            .maxOfOrNull { cut.lastIndexOf(it) }
            ?: -1
        return if (lastStop > maxLength * 0.65f) cut.take(lastStop + 1) else cut.trimEnd()
    }

    /**
     * Decoding only the bounds reads the header without allocating pixels. A missing file, an
     * empty file or a non-image all return false.
     */
    private fun File.isDecodableImage(): Boolean {
        if (!isFile || length() <= 0) return false
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(absolutePath, bounds)
        return bounds.outWidth > 0 && bounds.outHeight > 0
    }

    /**
     * Returns null for remote URLs or when the URI has a blank path.
     */
    private fun GalleryArtwork.cachedImageFile(): File? {
        if (!imageUrl.startsWith("file://")) return null
        val path = Uri.parse(imageUrl).path?.takeIf { it.isNotBlank() } ?: return null
        return File(path)
    }

    /**
     * The receiver's non-blank values win. Its imageUrl is kept only when it is a local file, so
     * saving an artwork that was never localized keeps the image path already downloaded.
     */
    private fun GalleryArtwork.mergedWith(cached: GalleryArtwork): GalleryArtwork {
        return copy(
            titleZh = titleZh?.ifBlank { null } ?: cached.titleZh,
            artistZh = artistZh?.ifBlank { null } ?: cached.artistZh,
            descriptionZh = descriptionZh?.ifBlank { null } ?: cached.descriptionZh,
            imageUrl = imageUrl.takeIf { it.startsWith("file://") } ?: cached.imageUrl,
            remoteImageUrl = remoteImageUrl?.ifBlank { null } ?: cached.remoteImageUrl
        )
    }

    companion object {
        private const val TAG = "RenbeBex.Repository"
        private const val API_BASE = "https://api.getdailyart.com/api"
        private const val ARTWORK_CACHE_LIMIT = 80
        /**
         * Both patterns are lazy and use [\s\S] to span line breaks. Matching is case-sensitive,
         * so uppercase tags are not found.
         */
        private val TITLE_REGEX = Regex("<title[^>]*>([\\s\\S]*?)</title>")
        private val PARAGRAPH_REGEX = Regex("<p\\b[^>]*>([\\s\\S]*?)</p>")
    }
}
