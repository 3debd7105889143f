// Minified members of Compose's IntSize and LayoutCoordinates as the code in package app.compose.lambdas
// reads them: an IntSize travels as its packed Long, as there.
package app.compose.lambdas

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

// The packed value (width in the high 32 bits, height in the low ones), which IntSize keeps internal.
val IntSize.a: Long get() = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)

fun LayoutCoordinates.e(): Long = size.a
