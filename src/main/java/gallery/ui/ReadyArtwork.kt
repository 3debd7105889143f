/*
 * Holds an artwork together with an Int pair of its dimensions.
 */
package gallery.ui

import com.renbebex.data.GalleryArtwork

public data class ReadyArtwork(
    val artwork: GalleryArtwork,
    val dims: Pair<Int, Int>
)
