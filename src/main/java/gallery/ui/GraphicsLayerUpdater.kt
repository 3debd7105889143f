@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package gallery.ui

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Kind 0 treats scale as a Dp offset, kind 1 as a multiplier on pull progress, and kind 2 as the
 * frame duration scale.
 */
public class GraphicsLayerUpdater(
    private val scale: Float,
    private val kind: Int,
    private val preAnimation: Any
) : (Any?) -> Unit {

    public constructor(scale: Float, preAnimation: State<*>) : this(scale, 1, preAnimation)

    override fun invoke(animatedValue: Any?) {
        when (kind) {
            0 -> {
                val layerState = animatedValue as GraphicsLayerScope
                layerState.translationY = with(preAnimation as Density) { Dp(scale).toPx() }
            }
            1 -> {
                val layerState = animatedValue as GraphicsLayerScope
                val pullProgress = -GalleryScreens.readProgress(preAnimation as State<*>)
                // For example, density 2, scale 8 and progress 0.5 give -8, which moves the layer
                // up.
                layerState.translationY = layerState.density * scale * pullProgress
            }
            else -> {
                val timeNanos = (animatedValue as Number).toLong()
                val zoomProgress = preAnimation as Transition<*>
                // Frames are skipped while seeking so that they do not override the seek position.
                if (!zoomProgress.isSeeking) {
                    zoomProgress.onFrame(timeNanos, scale)
                }
            }
        }
    }
}
