package gallery.motion

import androidx.compose.animation.ExitTransition
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideOut

/**
 * The exit transition of data: its slide and its scale, each with its own spec.
 */
fun exitTransitionOf(data: TransitionData): ExitTransition {
    val slide = data.slide?.let { slideOut(it.animationSpec, it.slideOffset) } ?: ExitTransition.None
    val scale = data.scale?.let { scaleOut(it.animationSpec, it.scale, it.transformOrigin) } ?: ExitTransition.None
    return slide + scale
}
