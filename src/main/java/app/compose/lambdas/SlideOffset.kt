package app.compose.lambdas

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * Slide offset of the artwork transition for the content's full size: kinds 2 and 4 (slide in, slide
 * out) move horizontally by offset of the width, kinds 3 and 5 vertically by offset of the height.
 */
class SlideOffset(private val kind: Int, private val offset: (Any?) -> Any?) : (IntSize) -> IntOffset {
    override fun invoke(size: IntSize): IntOffset {
        return when (kind) {
            2, 4 -> IntOffset(offset(size.width) as Int, 0)
            else -> IntOffset(0, offset(size.height) as Int)
        }
    }
}
