// Minified members of Compose's Density and Dp called by gallery.ui's compiled pieces; a Dp is read as its Float value, as there.
package gallery.ui

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/** toDp of a pixel count. */
fun Density.K(px: Int): Float = px.toDp().value

/** toDp of a pixel size. */
fun Density.O(px: Float): Float = px.toDp().value

val Dp.j: Float get() = value
