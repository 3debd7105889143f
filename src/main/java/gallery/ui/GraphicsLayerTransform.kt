package gallery.ui

import androidx.compose.runtime.State


/**
 * 按进度与两个系数缩放图层属性的图层块。
 */
class GraphicsLayerTransform(
    @JvmField val direction: Float,
    @JvmField val offset: Float,
    @JvmField val progress: State<Any?>,
) : kotlin.jvm.internal.Lambda<Unit>(1), (R.u_2) -> Unit {
    override fun invoke(graphicsLayer: R.u_2) {
        val signedProgress = GalleryScreens.readProgress(progress) * direction
        // The offset is in dp, so it is scaled by the density. Progress 0.5, direction 2, offset
        // 3 and a density of 1 give 3.
        graphicsLayer.f(graphicsLayer.J() * offset * signedProgress)
    }
}
