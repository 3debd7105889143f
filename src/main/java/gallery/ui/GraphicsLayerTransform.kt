package gallery.ui

import androidx.compose.runtime.State


/**
 * 按进度与两个系数缩放图层属性的图层块。
 */
class GraphicsLayerTransform(
    @JvmField val alphaScale: Float,
    @JvmField val rotationScale: Float,
    @JvmField val progress: State<Any?>,
) : kotlin.jvm.internal.Lambda<Unit>(1), (R.u_2) -> Unit {
    override fun invoke(graphicsLayer: R.u_2) {
        val nextAlpha = GalleryScreens.readProgress(progress) * alphaScale
        // Scales the current value instead of replacing it. Progress 0.5, alphaScale 2,
        // rotationScale 3 and a current value of 1 give 3.
        graphicsLayer.f(graphicsLayer.J() * rotationScale * nextAlpha)
    }
}
