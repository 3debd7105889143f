package gallery.ui

public class PrefetchLoopTask(
    private val viewModel: GalleryViewModel
) {
    public suspend fun run() {
        // Tops the recent artworks up to the limit. prefetchArtworks retries by itself, so a null
        // after its last attempt ends the loop until the next ensurePrefetch.
        while (this.viewModel.isRecentBelowLimit()) {
            val ready = this.viewModel.prefetchArtworks() ?: return
            this.viewModel.addToRecent(ready)
        }
    }
}
