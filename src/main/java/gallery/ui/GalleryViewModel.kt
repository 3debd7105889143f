/*
 * Holds the gallery screen's state and keeps a small pool of ready artworks, each paired with its
 * measured image width and height. An initial prefetch task, a prefetch loop and cached-artwork
 * preloading fill the pool through addToRecent. Each showNextArtwork call starts a refresh task,
 * which gets its artwork through helpers such as findNextCandidate or pickFallbackArtwork and
 * shows it through applyArtworkLayout. Shared lists and sets are guarded by recentMutex or
 * usedIdsMutex, and startToken numbers each request so that tasks can compare windows.
 */
package gallery.ui

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.renbebex.RenbeBexApplication
import com.renbebex.data.GalleryArtwork
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class GalleryViewModel(application: Application) : AndroidViewModel(application) {
    internal val appContext = application.applicationContext
    internal val repository = (application as RenbeBexApplication).repository
    internal val recentMutex = Mutex()
    /**
     * Holds at most six entries, with the oldest at index 0, and is only touched while recentMutex
     * is held.
     */
    internal val recentArtworks = ArrayList<ReadyArtwork>()
    private val fallbackArtworks = repository.fallbackArtworks()
    /**
     * Ids of non-fallback artworks already put on screen; findNextCandidate skips them until every
     * cached artwork has been shown, then clears the set.
     */
    private val shownArtworkIds = mutableSetOf<Int>()
    private val usedIdsMutex = Mutex()
    /**
     * Guarded by usedIdsMutex through tryAddUsedId and removeUsedId.
     */
    private val usedIds = mutableSetOf<Int>()
    internal val _uiState = MutableStateFlow(
        GalleryUiState(
            artwork = null,
            isLoading = true,
            isFirstLoad = true,
            layout = "v3a",
            imageWidth = 0,
            imageHeight = 0,
            showDetail = false,
            transitionKind = 0,
            transitionDirection = 1
        )
    )
    val uiStateFlow: StateFlow<GalleryUiState> = _uiState.asStateFlow()

    private var loadJob: Job? = null
    private var prefetchJob: Job? = null
    /**
     * The init block captures its value of 0, and each showNextArtwork call raises it by one.
     */
    internal var startToken = 0L

    init {
        val startWindow = startToken
        viewModelScope.launch { InitialPrefetchTask(startWindow, this@GalleryViewModel).run() }
    }

    internal suspend fun preloadCachedArtworks() {
        // Picks up to 16 random usable cached artworks and skips the one on screen. It measures
        // each image off the main thread and keeps only those whose dimensions load, then makes
        // sure the prefetch loop is running.
        repository.loadUsableCachedArtworks()
            .shuffled()
            .take(16)
            .forEach { artwork ->
                if (artwork.id == _uiState.value.artwork?.id) return@forEach

                val dims = withContext(Dispatchers.IO) {
                    ArtworkDimensionLoader(this@GalleryViewModel, artwork.imageUrl).load()
                }
                if (dims != null) {
                    addToRecent(ReadyArtwork(artwork, dims))
                }
            }
        ensurePrefetch()
    }

    internal suspend fun pickFallbackArtwork(exclude: Int?): ReadyArtwork {
        // Leaves out the excluded id, but keeps the whole list if that would leave nothing.
        val preferred = fallbackArtworks.filter { exclude == null || it.id != exclude }
            .ifEmpty { fallbackArtworks }
        preferred.shuffled().forEach { artwork ->
            val dims = withContext(Dispatchers.IO) {
                ArtworkDimensionLoader(this@GalleryViewModel, artwork.imageUrl).load()
            }
            if (dims != null) return ReadyArtwork(artwork, dims)
        }
        // If no image could be measured, a random preferred artwork is returned with assumed
        // 1600x1000 dimensions.
        return ReadyArtwork(preferred.random(), Pair(1600, 1000))
    }

    internal fun ensurePrefetch() {
        // Makes sure only one prefetch loop runs at a time.
        if (prefetchJob?.isActive == true) return
        prefetchJob = viewModelScope.launch { PrefetchLoopTask(this@GalleryViewModel).run() }
    }

    internal suspend fun prefetchArtworks(): ReadyArtwork? {
        repeat(4) { attempt ->
            try {
                val fast = repository.fetchRandomArtworkFast()
                val localized = repository.localizeArtworkImage(fast)
                val dims = withContext(Dispatchers.IO) { ArtworkDimensionLoader(this@GalleryViewModel, localized.imageUrl).load() }
                    ?: error("Image preload failed for artwork ${fast.id}")
                return ReadyArtwork(localized, dims)
            } catch (throwable: Throwable) {
                Log.w(tag, "Artwork prefetch failed (${attempt + 1}/4)", throwable)
                // Waits 1500, 3000 and then 4500 ms after the first three failures; after the
                // fourth it gives up with no wait.
                if (attempt < 3) delay(1500L * (attempt + 1))
            }
        }
        Log.e(tag, "Artwork prefetch exhausted all 4 attempts")
        return null
    }

    /** Returns true if the id was added, false if it was already present. */
    internal suspend fun tryAddUsedId(id: Int): Boolean = usedIdsMutex.withLock {
        // A duplicate id leaves the set unchanged.
        if (id in usedIds) return@withLock false
        usedIds.add(id)
        return@withLock true
    }

    internal suspend fun removeUsedId(id: Int) {
        usedIdsMutex.withLock {
            usedIds.remove(id)
        }
    }

    internal suspend fun findNextCandidate(exclude: Int?): ReadyArtwork? {
        val cached = repository.loadUsableCachedArtworks()
        if (cached.isEmpty()) return null

        // For example, with cached ids {1,2,3}, shown {1,2} and exclude 3, the filter is empty.
        // The shown set is cleared and a new cycle draws from {1,2}.
        val source = cached
            .filter { artwork ->
                (exclude == null || artwork.id != exclude) && artwork.id !in shownArtworkIds
            }
            .ifEmpty {
                shownArtworkIds.clear()
                Log.i(tag, "Cached artwork cycle completed; starting a new cycle")
                cached.filter { exclude == null || it.id != exclude }
            }

        source.shuffled().forEach { artwork ->
            val dims = withContext(Dispatchers.IO) {
                ArtworkDimensionLoader(this@GalleryViewModel, artwork.imageUrl).load()
            } ?: return@forEach
            return ReadyArtwork(artwork, dims)
        }
        return null
    }

    internal fun applyArtworkLayout(next: ReadyArtwork) {
        val artwork = next.artwork
        val wasFallback = artwork.isFallback
        // Fallbacks are not recorded, so they never count toward a cached cycle.
        if (!wasFallback) {
            shownArtworkIds.add(artwork.id)
        }
        val current = _uiState.value
        _uiState.value = current.copy(
            artwork = artwork,
            layout = chooseLayout(artwork, next.dims),
            isFirstLoad = false,
            isLoading = false,
            imageWidth = next.dims.first,
            imageHeight = next.dims.second,
            showDetail = false,
            transitionKind = Random.nextInt(3),
            transitionDirection = if (Random.nextBoolean()) 1 else -1
        )
    }

    /** Picks a layout variant from the title length, then from the image proportions. */
    private fun chooseLayout(artwork: GalleryArtwork, dims: Pair<Int, Int>): String {
        val smallSet = listOf("v2a", "v2b")
        val largeSet = listOf("v3a", "v3b")
        // Counts only non-whitespace characters: "Sun set" gives 6 and a large layout, while
        // "Moon" gives 4 and a small one.
        val contentLen = artwork.displayTitle.count { !it.isWhitespace() }
        if (contentLen > 5) return largeSet.random()
        if (contentLen in 1..5) return smallSet.random()
        val all = smallSet + largeSet
        if (dims.first > 0 && dims.second > 0) {
            // This step is reached only when the title has no visible characters. A 1000x900 image
            // (900 > 850) may take any of the four layouts, while a 1600x1000 image (1000 is not >
            // 1360) takes a large one.
            return if (dims.second > dims.first * 0.85f) {
                all.random()
            } else {
                largeSet.random()
            }
        }
        return all.random()
    }

    /** Brings the next artwork; a newer call makes an older one that is still waiting do nothing. */
    fun showNextArtwork() {
        // The increment comes first, so the task receives the new value.
        val requestedStartToken = ++startToken
        loadJob = viewModelScope.launch { ArtworkRefreshTask(requestedStartToken, this@GalleryViewModel).run() }
    }

    fun toggleOverlay() {
        val current = _uiState.value
        _uiState.value = current.copy(showDetail = !current.showDetail)
    }

    internal suspend fun addToRecent(ready: ReadyArtwork) {
        recentMutex.withLock {
            // An artwork already present by id is not added again; trimming then drops the oldest
            // entries beyond six.
            if (recentArtworks.none { it.artwork.id == ready.artwork.id }) {
                recentArtworks.add(ready)
            }
            while (recentArtworks.size > 6) recentArtworks.removeAt(0)
        }
        // Only non-fallback artworks get a background preload task.
        if (!ready.artwork.isFallback) {
            val toPreload = ready.artwork
            viewModelScope.launch { ArtworkPreloadTask(this@GalleryViewModel, toPreload).run() }
        }
    }

    internal suspend fun replaceArtwork(artwork: GalleryArtwork) {
        recentMutex.withLock {
            for (index in recentArtworks.indices) {
                val item = recentArtworks[index]
                // Keeps the measured dimensions and swaps in the new artwork data.
                if (item.artwork.id == artwork.id) recentArtworks[index] = ReadyArtwork(artwork, item.dims)
            }
        }
        val current = _uiState.value.artwork
        if (current?.id == artwork.id) {
            _uiState.value = _uiState.value.copy(
                artwork = artwork,
                layout = chooseLayout(artwork, Pair(_uiState.value.imageWidth, _uiState.value.imageHeight))
            )
        }
    }

    internal suspend fun isRecentBelowLimit(): Boolean {
        // Reports whether fewer than four artworks are ready.
        return recentMutex.withLock { recentArtworks.size < 4 }
    }
}

/**
 * Log tag used by every log call in this file.
 */
private const val tag = "RenbeBex.ViewModel"
