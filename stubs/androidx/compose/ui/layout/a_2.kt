// Minified facade of Compose's onGloballyPositioned modifier: the block gets the LayoutCoordinates.
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic fun b(modifier: Modifier, block: (Any?) -> Unit): Modifier = modifier.onGloballyPositioned(block)
}
