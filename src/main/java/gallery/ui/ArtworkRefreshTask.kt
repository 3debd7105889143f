/*
 * Replaces the shown artwork after an 80 ms pause unless a newer start token has been issued
 * meanwhile. It hides the detail view, then tries three sources in order: a random recent
 * prefetched entry, the view model's next cached candidate, and a fallback pick. Every path
 * applies the chosen layout and then calls ensurePrefetch.
 */
package gallery.ui

import android.util.Log
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock

public class ArtworkRefreshTask(
    private val requestedStartToken: Long,
    private val viewModel: GalleryViewModel
) {
    public suspend fun run() {
        delay(80L)
        // A changed token means a later start replaced this request, so it returns without
        // touching state.
        if (requestedStartToken != viewModel.startToken) {
            return
        }
        val uiState = viewModel._uiState
        uiState.value = uiState.value.copy(showDetail = false)
        val currentId = uiState.value.artwork?.id
        // Take a random prefetched artwork other than the current one.
        val prefetched = viewModel.recentMutex.withLock {
            val candidates = viewModel.recentArtworks.filter {
                // When nothing is shown, the id is null and every prefetched entry qualifies.
                currentId == null || it.artwork.id != currentId
            }
            val picked = candidates.randomOrNull()
            if (picked != null) {
                // Removing the entry inside the lock keeps concurrent refreshes from handing out
                // the same entry twice.
                viewModel.recentArtworks.remove(picked)
            }
            picked
        }
        if (prefetched != null) {
            viewModel.applyArtworkLayout(prefetched)
            viewModel.ensurePrefetch()
            return
        }
        val next = viewModel.findNextCandidate(currentId)
        if (next != null) {
            Log.i("RenbeBex.ViewModel", "Refresh served cached artwork " + next.artwork.id)
            viewModel.applyArtworkLayout(next)
            viewModel.ensurePrefetch()
            return
        }
        Log.w("RenbeBex.ViewModel", "No prefetched or cached artwork available; using fallback")
        viewModel.applyArtworkLayout(viewModel.pickFallbackArtwork(currentId))
        viewModel.ensurePrefetch()
    }
}
