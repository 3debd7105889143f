/*
 * Holds the arguments of one ArtworkImage call so the composer can run it again unchanged.
 */
package gallery.ui

import androidx.compose.runtime.Composer
import com.renbebex.data.GalleryArtwork

/** 用保存的参数再次调用 [GalleryScreens.ArtworkImage]。 */
class ArtworkItemContent(
    @JvmField val artwork: GalleryArtwork,
    @JvmField val label: String,
    @JvmField val itemWidth: Int,
    @JvmField val itemHeight: Int,
    @JvmField val onClick: () -> Unit,
    @JvmField val changedFlags: Int,
) : kotlin.jvm.internal.Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is not used; the stored flags with bit 1 set go through
        // z.p_2.K and are passed on.
        val flags = z.p_2.K(changedFlags or 1)
        GalleryScreens.ArtworkImage(
            artwork,
            label,
            itemWidth,
            itemHeight,
            onClick,
            composer,
            flags,
        )
    }
}
