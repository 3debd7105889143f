/*
 * Composes an artwork's image inside a box scope, sized from the image's pixel width and height,
 * then a full-size element carrying a block built from the title. The box width (infinity when
 * unbounded) and height are read first. The image height that keeps the aspect ratio at that width
 * then picks one of three paths: taller than the box, fitting, or unusable sizes. Only the taller
 * path pins the fitted height, switches to FillWidth and adds a layer block shifted by progress;
 * the other paths use the full-size modifier with Crop. Every callback and block is remembered in
 * the composer's slots and rebuilt only when its inputs change.
 */
@file:OptIn(InternalComposeApi::class)

package gallery.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import com.renbebex.data.GalleryArtwork

/**
 * Sizes the artwork to its image's aspect ratio. When that is taller than the box, the image
 * shifts vertically with progress.
 */
class ArtworkBoxContent(
    @JvmField val imageWidth: Int,
    @JvmField val imageHeight: Int,
    @JvmField val tiltScale: Float,
    @JvmField val artwork: GalleryArtwork,
    @JvmField val onClick: () -> Unit,
    @JvmField val title: String,
    progress: State<Float>,
) : kotlin.jvm.internal.Lambda<Unit>(3), (androidx.compose.foundation.layout.b_2, Composer, Int) -> Unit {
    /**
     * Kept as State<Any?>, so each read casts the value to Number before use; it is read during
     * composition, when the tilt is computed.
     */
    @JvmField
    val progress: State<Any?> = progress

    @Suppress("UNCHECKED_CAST")
    override fun invoke(boxScope: androidx.compose.foundation.layout.b_2, composer: Composer, changed: Int) {
        // Bits masked by 0xe describe the box scope; when the caller left them unset, they become
        // 4 if the scope changed and 2 if not.
        var dirty = changed
        if ((dirty and 0xe) == 0) dirty = dirty or if (composer.changed(boxScope)) 4 else 2
        // With no relevant input changed and the composer allowed to skip, the whole body is
        // skipped and the previous output kept.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Density is used only as a key for the remembered layer block and is handed to that
        // block.
        val density = composer.consume(LocalDensity) as Density
        // An unbounded width yields positive infinity, which makes the fitted height infinite for
        // any positive image size.
        val maxWidth = if (boxScope.constraints.hasBoundedWidth) {
            boxScope.a.K(boxScope.constraints.maxWidth)
        } else {
            Float.POSITIVE_INFINITY
        }
        val maxHeight = boxScope.b()
        var contentScale: ContentScale = ContentScale.Crop
        // Composer.Empty marks a slot that was never written, so each remembered block is built on
        // first composition even when no key changed.
        val emptySlot: Any = Composer.Empty
        val fillMaxSize: Modifier = androidx.compose.foundation.layout.c_2.c

        // A zero or negative image width or height skips the ratio step, which would divide by
        // zero. The image then just fills the box.
        if (imageWidth > 0 && imageHeight > 0) {
            composer.startReplaceableGroup(-1978247439)
            // For example, an image 3 wide and 2 high in a width of 300 gives a height of 200.
            val fittedHeight = imageHeight * (maxWidth / imageWidth)
            val imageUrl: String
            val displayTitle: String
            val modifier: Modifier
            val onClickAction: (Any?) -> Unit
            val changedFlags: Int
            // Float.compare puts an infinite fitted height above any finite box height, so an
            // unbounded width takes this taller path.
            if (java.lang.Float.compare(fittedHeight, maxHeight) > 0) {
                composer.startReplaceableGroup(-1978105335)
                // A fitted height of 200 in a box of 150 gives an overflow of 50; with tiltScale
                // 1, progress values of 0, 0.5 and 1 give offsets of -25, 0 and 25.
                val overflow = fittedHeight - maxHeight
                // 图片比容器高时，按进度计算在溢出范围内的偏移量
                val yTilt = ((progress.value as Number).toFloat() * 2f - 1f) * (overflow / 2f) * tiltScale
                imageUrl = artwork.imageUrl
                displayTitle = artwork.displayTitle
                val alignment = Alignment.Center
                val frameModifier = androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.c_2.b(
                        androidx.compose.foundation.layout.a_2.a.a(alignment),
                        1f,
                    ),
                    fittedHeight,
                )
                composer.startReplaceableGroup(-1587813575)
                // The layer block is rebuilt only when density or the tilt changes, so a progress
                // change that moves the tilt creates a new block.
                val layerChanged = composer.changed(density) or composer.changed(yTilt)
                var yTiltLayer = composer.rememberedValue()
                if (layerChanged || yTiltLayer === emptySlot) {
                    yTiltLayer = GraphicsLayerUpdater(yTilt, 0, density)
                    composer.updateRememberedValue(yTiltLayer)
                }
                val layerBlock = yTiltLayer as (Any?) -> Unit
                composer.endReplaceableGroup()
                modifier = androidx.compose.ui.graphics.a_2.a(frameModifier, layerBlock)
                // Only the taller path replaces Crop; the fitting and zero-size paths keep it.
                contentScale = ContentScale.FillWidth
                composer.startReplaceableGroup(-1587821437)
                val clickChanged = composer.changed(onClick)
                var clickAction = composer.rememberedValue()
                if (clickChanged || clickAction === emptySlot) {
                    // Each path stores its click action in its own slot group with its own second
                    // argument, and rebuilds it only when onClick changes.
                    clickAction = ResultDispatcher(onClick, 0)
                    composer.updateRememberedValue(clickAction)
                }
                onClickAction = clickAction as (Any?) -> Unit
                composer.endReplaceableGroup()
                changedFlags = 0
            } else {
                composer.startReplaceableGroup(-1977373239)
                imageUrl = artwork.imageUrl
                displayTitle = artwork.displayTitle
                composer.startReplaceableGroup(-1587801789)
                val clickChanged = composer.changed(onClick)
                var clickAction = composer.rememberedValue()
                if (clickChanged || clickAction === emptySlot) {
                    clickAction = ResultDispatcher(onClick, 1)
                    composer.updateRememberedValue(clickAction)
                }
                onClickAction = clickAction as (Any?) -> Unit
                composer.endReplaceableGroup()
                changedFlags = 384
                modifier = fillMaxSize
            }
            M1.a_2.c(imageUrl, displayTitle, modifier, onClickAction, contentScale, composer, changedFlags)
            // Closes the taller-or-fitting group. The group opened before the ratio step is closed
            // after the if/else by the same call that closes the zero-size group.
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(-1977031991)
            val imageUrl = artwork.imageUrl
            val displayTitle = artwork.displayTitle
            composer.startReplaceableGroup(-1587791261)
            val clickChanged = composer.changed(onClick)
            var clickAction = composer.rememberedValue()
            if (clickChanged || clickAction === emptySlot) {
                clickAction = ResultDispatcher(onClick, 2)
                composer.updateRememberedValue(clickAction)
            }
            val onClickAction = clickAction as (Any?) -> Unit
            composer.endReplaceableGroup()
            M1.a_2.c(imageUrl, displayTitle, fillMaxSize, onClickAction, contentScale, composer, 384)
        }

        composer.endReplaceableGroup()
        composer.startReplaceableGroup(-1587783011)
        // The block built from the title is remembered per title and applied on a full-size
        // modifier after the image, whichever path ran.
        val titleChanged = composer.changed(title)
        var titleDrawer = composer.rememberedValue()
        if (titleChanged || titleDrawer === emptySlot) {
            titleDrawer = Y0.f_2(title, 2)
            composer.updateRememberedValue(titleDrawer)
        }
        val titleDrawBlock = titleDrawer as (Any?) -> Unit
        composer.endReplaceableGroup()
        s.k_2.a(
            androidx.compose.ui.draw.a_2.b(
                fillMaxSize,
                titleDrawBlock,
            ),
            composer,
            0,
        )
    }
}
