package gallery.ui

import android.util.Log
import com.renbebex.data.GalleryArtwork

public class ArtworkPreloadTask(
    private val viewModel: GalleryViewModel,
    private val artwork: GalleryArtwork
) {
    public suspend fun run() {
        // Each artwork is completed once; a second request for the same id does nothing.
        if (!this.viewModel.tryAddUsedId(this.artwork.id)) {
            return
        }
        try {
            val completed = this.viewModel.repository.completeChineseInfo(this.artwork)
            this.viewModel.repository.saveCachedArtwork(completed)
            this.viewModel.replaceArtwork(completed)
        } catch (exception: Exception) {
            // A failed preload gives the id back, so a later request can try again.
            Log.w("RenbeBex.ViewModel", "Preload failed for artwork " + this.artwork.id, exception)
            this.viewModel.removeUsedId(this.artwork.id)
        }
    }
}
