// Minified facade of Compose's TraversableNodeKt: a is findNearestAncestor with a traverse key.
package L

import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.findNearestAncestor

object i_2 {
    @JvmStatic fun a(node: DelegatableNode, key: Any?): TraversableNode? = node.findNearestAncestor(key)
}
