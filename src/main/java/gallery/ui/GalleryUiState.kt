/*
 * Immutable snapshot the gallery screen renders: artwork or null, load flags, image size, detail
 * toggle and transition settings.
 */
package gallery.ui

import com.renbebex.data.GalleryArtwork

data class GalleryUiState(
    val artwork: GalleryArtwork?,
    val isLoading: Boolean,
    val isFirstLoad: Boolean,
    val layout: String,
    val imageWidth: Int,
    val imageHeight: Int,
    val showDetail: Boolean,
    val transitionKind: Int,
    val transitionDirection: Int,
)
