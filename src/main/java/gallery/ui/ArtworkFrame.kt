/*
 * Bundles an artwork with a layout name and its image width and height.
 */
package gallery.ui

import com.renbebex.data.GalleryArtwork

public data class ArtworkFrame(
    val artwork: GalleryArtwork,
    val layout: String,
    val imageWidth: Int,
    val imageHeight: Int
)
