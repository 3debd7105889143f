// Stand-in for Compose's internal FocusedBoundsObserverNode: v whether it is attached, w its callback.
package p

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DelegatableNode

interface I_2 : DelegatableNode {
    val v: Boolean
    val w: (LayoutCoordinates) -> Unit
}
