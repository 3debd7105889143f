// Minified facade of Compose's graphicsLayer modifier: the block gets the layer scope wrapped in R.u_2.
package androidx.compose.ui.graphics

import R.u_2
import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic fun a(modifier: Modifier, block: (Any?) -> Unit): Modifier = modifier.graphicsLayer { block(u_2(this)) }
}
