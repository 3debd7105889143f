// Minified facade of Compose's drawBehind modifier: the block gets the DrawScope.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic fun b(modifier: Modifier, block: (Any?) -> Unit): Modifier = modifier.drawBehind(block)
}
