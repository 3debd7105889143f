package gallery.motion

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.IntOffset

/**
 * Compose's default springs for enter and exit: defaultSpring for alpha and scale, fallbackSpec for
 * slide offsets.
 */
object MotionDefaults {
    @JvmField
    val defaultSpring: SpringSpec<Float> = spring(stiffness = Spring.StiffnessMediumLow)

    @JvmField
    val fallbackSpec: SpringSpec<IntOffset> =
        spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold)
}
