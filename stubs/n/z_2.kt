// Minified facade of Compose's EnterExitTransitionKt: a is fadeIn, b fadeOut, each with the default alpha.
package n

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

object z_2 {
    @JvmStatic fun a(animationSpec: FiniteAnimationSpec<Float>): EnterTransition = fadeIn(animationSpec)

    @JvmStatic fun b(animationSpec: FiniteAnimationSpec<Float>): ExitTransition = fadeOut(animationSpec)
}
