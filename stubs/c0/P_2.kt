// Minified facade of Compose's materializerOf (PublishedApi internal): the composable that applies a layout's modifier to its node.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package c0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf

object P_2 {
    @JvmStatic fun g(modifier: Modifier): ComposableLambda = materializerOf(modifier) as ComposableLambda
}
