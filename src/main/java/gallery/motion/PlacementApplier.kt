/*
 * Places every non-null placeable of the array inside a canvasWidth by canvasHeight area, at the
 * offset that zoomState's root scope content alignment gives it, and skips null slots. It is a
 * function of PlacementScope, so it can be passed straight to a layout's placement step.
 */
package gallery.motion

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

public class PlacementApplier(
    private val placeables: Array<Placeable?>,
    private val zoomState: ContentTransitionScope,
    private val canvasWidth: Int,
    private val canvasHeight: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        for (placeable in placeables) {
            if (placeable != null) {
                // Aligns each child inside the canvas, always left-to-right.
                val offset = zoomState.rootScope.contentAlignment.align(
                    IntSize(placeable.width, placeable.height),
                    IntSize(canvasWidth, canvasHeight),
                    LayoutDirection.Ltr
                )
                with(scope) {
                    // place is a PlacementScope member, hence the with block; for example,
                    // Alignment.Center puts a 100×50 child in a 300×200 canvas at (100, 75).
                    placeable.place(offset.x, offset.y)
                }
            }
        }
    }
}
