package gallery.ui

public class PrefetchLoopTask(
    private val viewModel: GalleryViewModel
) {
    public suspend fun run() {
        // Tops the recent artworks up to the limit. prefetchArtworks retries by itself, so a null
        // after its last attempt ends the loop until the next ensurePrefetch.
        while (viewModel.isRecentBelowLimit()) {
            val ready = viewModel.prefetchArtworks() ?: return
            viewModel.addToRecent(ready)
        }
    }
}
