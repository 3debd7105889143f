package gallery.ui

public class InitialPrefetchTask(
    private val startWindow: Long,
    private val viewModel: GalleryViewModel
) {
    public suspend fun run() {
        // A next-artwork request made meanwhile has taken over the first screen.
        if (startWindow != this.viewModel.startToken) {
            return
        }
        // The first artwork comes from the cache, else from the fallbacks.
        val first = this.viewModel.findNextCandidate(null) ?: this.viewModel.pickFallbackArtwork(null)
        if (startWindow != this.viewModel.startToken) {
            return
        }
        this.viewModel.applyArtworkLayout(first)
        this.viewModel.preloadCachedArtworks()
    }
}
