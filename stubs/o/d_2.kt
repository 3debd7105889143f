// Minified facade of Compose's AnimationSpecKt: k is tween's default-arguments form (mask bit 2 takes the
// default delay, bit 4 the default easing).
package o

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween

object d_2 {
    @JvmStatic fun <T> k(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<T> =
        tween(durationMillis, if (mask and 2 != 0) 0 else delayMillis, if (mask and 4 != 0) FastOutSlowInEasing else easing!!)
}
