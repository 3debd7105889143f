// Minified members of Compose's Density called by gallery.ui's compiled pieces: toDp, with the Dp read as its Float value, as there.
package gallery.ui

import androidx.compose.ui.unit.Density

/** toDp of a pixel count. */
fun Density.K(px: Int): Float = px.toDp().value

/** toDp of a pixel size. */
fun Density.O(px: Float): Float = px.toDp().value
