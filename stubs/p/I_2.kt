// Stand-in for Compose's internal FocusedBoundsObserverNode: v whether it is attached, w its callback.
package p

import androidx.compose.ui.node.DelegatableNode

interface I_2 : DelegatableNode {
    val v: Boolean
    val w: (c0.l_2) -> Unit
}
