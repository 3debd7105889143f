package gallery.ui

public class InitialPrefetchTask(
    private val startWindow: Long,
    private val viewModel: GalleryViewModel
) {
    public suspend fun run() {
        // A next-artwork request made meanwhile has taken over the first screen.
        if (startWindow != viewModel.startToken) {
            return
        }
        // The first artwork comes from the cache, else from the fallbacks.
        val first = viewModel.findNextCandidate(null) ?: viewModel.pickFallbackArtwork(null)
        if (startWindow != viewModel.startToken) {
            return
        }
        viewModel.applyArtworkLayout(first)
        viewModel.preloadCachedArtworks()
    }
}
