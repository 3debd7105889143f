// Minified facade of Compose's Brush companion: u is horizontalGradient over colour stops.
package B0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object b_2 {
    @JvmStatic fun u(vararg colorStops: Pair<Float, Color>): Brush = Brush.horizontalGradient(*colorStops)
}
