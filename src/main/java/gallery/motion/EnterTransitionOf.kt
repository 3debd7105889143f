package gallery.motion

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.scaleIn
import androidx.compose.animation.slideIn

/**
 * The enter transition of data: its slide and its scale, each with its own spec.
 */
fun enterTransitionOf(data: TransitionData): EnterTransition {
    val slide = data.slide?.let { slideIn(it.animationSpec, it.slideOffset) } ?: EnterTransition.None
    val scale = data.scale?.let { scaleIn(it.animationSpec, it.scale, it.transformOrigin) } ?: EnterTransition.None
    return slide + scale
}
