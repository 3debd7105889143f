/*
 * Layer block that reads alpha through GalleryScreens.readProgress at each invocation and hands
 * the result to graphicsLayer.a; variant only chooses a when branch.
 */
package gallery.ui

import androidx.compose.runtime.State


/**
 * 把读取到的进度值交给图层的图层块；各分支的行为相同。
 */
class GraphicsLayerVariant(
    @JvmField val alpha: State<Any?>,
    @JvmField val variant: Int,
) : kotlin.jvm.internal.Lambda<Unit>(1), (R.u_2) -> Unit {
    override fun invoke(graphicsLayer: R.u_2) {
        when (variant) {
            0 -> graphicsLayer.a(GalleryScreens.readProgress(alpha))
            1 -> graphicsLayer.a(GalleryScreens.readProgress(alpha))
            2 -> graphicsLayer.a(GalleryScreens.readProgress(alpha))
            else -> graphicsLayer.a(GalleryScreens.readProgress(alpha))
        }
    }
}
