package gallery.motion

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.IntSize

/**
 * Ignores both sizes and always returns a spring of stiffness 400 that settles once within one
 * pixel per axis.
 */
public val TimelineSizeMerger: (IntSize, IntSize) -> FiniteAnimationSpec<IntSize> = { _: IntSize, _: IntSize ->
    spring(stiffness = 400.0f, visibilityThreshold = IntSize(1, 1))
}
