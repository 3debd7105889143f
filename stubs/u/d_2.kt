// Minified facade of Compose's IntSizeKt: i is toSize, taking the packed IntSize (width in the high 32
// bits, height in the low ones).
package u

import androidx.compose.ui.geometry.Size

object d_2 {
    @JvmStatic fun i(packedValue: Long): Size = Size((packedValue shr 32).toInt().toFloat(), packedValue.toInt().toFloat())
}
