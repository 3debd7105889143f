package gallery.ui

import android.util.Log
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock

public class ArtworkRefreshTask(
    private val requestedStartToken: Long,
    private val viewModel: GalleryViewModel
) {
    public suspend fun run() {
        // The delay lets a newer request replace startToken; a stale token returns before any
        // state changes.
        delay(80L)
        if (requestedStartToken != this.viewModel.startToken) {
            return
        }
        val uiState = this.viewModel._uiState
        uiState.value = uiState.value.copy(showDetail = false)
        val currentId = uiState.value.artwork?.id
        // Take a random prefetched artwork other than the current one.
        val prefetched = this.viewModel.recentMutex.withLock {
            val candidates = this.viewModel.recentArtworks.filter {
                // With no current artwork, every prefetched entry qualifies.
                currentId == null || it.artwork.id != currentId
            }
            val picked = candidates.randomOrNull()
            if (picked != null) {
                this.viewModel.recentArtworks.remove(picked)
            }
            picked
        }
        if (prefetched != null) {
            this.viewModel.applyArtworkLayout(prefetched)
            this.viewModel.ensurePrefetch()
            return
        }
        // Sources are tried in order: prefetched, then a cached candidate, then the fallback; each
        // path ends with ensurePrefetch.
        val next = this.viewModel.findNextCandidate(currentId)
        if (next != null) {
            Log.i("RenbeBex.ViewModel", "Refresh served cached artwork " + next.artwork.id)
            this.viewModel.applyArtworkLayout(next)
            this.viewModel.ensurePrefetch()
            return
        }
        Log.w("RenbeBex.ViewModel", "No prefetched or cached artwork available; using fallback")
        this.viewModel.applyArtworkLayout(this.viewModel.pickFallbackArtwork(currentId))
        this.viewModel.ensurePrefetch()
    }
}
