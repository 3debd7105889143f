// Minified facade of Compose's EasingKt: a is FastOutSlowInEasing.
package o

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

object y_2 {
    @JvmField val a: Easing = FastOutSlowInEasing
}
