// Minified facade of the companion of Compose's ComposeUiNode (PublishedApi internal): the node constructor and the setters the compiled layouts apply.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(ExperimentalComposeUiApi::class)

package e0

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.ComposeUiNode

object e_2 {
    @JvmField val b: j_2 = ComposeUiNode.Constructor
    @JvmField val d: d_2 = ComposeUiNode.SetResolvedCompositionLocals as d_2
    @JvmField val e: d_2 = ComposeUiNode.SetMeasurePolicy as d_2
    @JvmField val f: d_2 = ComposeUiNode.SetCompositeKeyHash as d_2
}
