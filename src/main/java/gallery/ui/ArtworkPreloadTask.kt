package gallery.ui

import android.util.Log
import com.renbebex.data.GalleryArtwork

public class ArtworkPreloadTask(
    private val viewModel: GalleryViewModel,
    private val artwork: GalleryArtwork
) {
    public suspend fun run() {
        // Each artwork is completed once; a second request for the same id does nothing.
        if (!viewModel.tryAddUsedId(artwork.id)) {
            return
        }
        try {
            val completed = viewModel.repository.completeChineseInfo(artwork)
            viewModel.repository.saveCachedArtwork(completed)
            viewModel.replaceArtwork(completed)
        } catch (exception: Exception) {
            // A failed preload gives the id back, so a later request can try again.
            Log.w("RenbeBex.ViewModel", "Preload failed for artwork " + artwork.id, exception)
            viewModel.removeUsedId(artwork.id)
        }
    }
}
