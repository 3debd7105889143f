/*
 * A callback that, depending on kind, either sets a graphics layer's vertical translation or
 * advances a Transition by one frame. source is the Density, progress State or Transition that the
 * matching kind reads, and the secondary constructor fixes kind 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package gallery.ui

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Kind 0 treats scale as a Dp offset, kind 1 as a multiplier on the progress, and kind 2 as the
 * frame duration scale.
 */
public class GraphicsLayerUpdater(
    private val scale: Float,
    private val kind: Int,
    private val source: Any
) : (Any?) -> Unit {

    public constructor(scale: Float, source: State<*>) : this(scale, 1, source)

    override fun invoke(animatedValue: Any?) {
        when (kind) {
            0 -> {
                val layer = animatedValue as GraphicsLayerScope
                // This converts scale dp to pixels with the given density; 8 at density 2 gives 16
                // px.
                layer.translationY = with(source as Density) { Dp(scale).toPx() }
            }
            1 -> {
                val layer = animatedValue as GraphicsLayerScope
                val progress = -GalleryScreens.readProgress(source as State<*>)
                // Progress is negated, so positive progress moves the layer up: scale 10, progress
                // 0.5 and density 3 give -15 px.
                layer.translationY = layer.density * scale * progress
            }
            else -> {
                // The argument is a frame time in nanoseconds, accepted as any Number.
                val timeNanos = (animatedValue as Number).toLong()
                val transition = source as Transition<*>
                // No frame is pushed while the transition is seeking, leaving its position to the
                // seek.
                if (!transition.isSeeking) {
                    transition.onFrame(timeNanos, scale)
                }
            }
        }
    }
}
