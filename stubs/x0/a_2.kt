// Minified facade of Compose's Constraints members the compiled pieces read: d is hasBoundedWidth, f is maxWidth.
package x0

import androidx.compose.ui.unit.Constraints

object a_2 {
    @JvmStatic fun d(constraints: Constraints): Boolean = constraints.hasBoundedWidth

    @JvmStatic fun f(constraints: Constraints): Int = constraints.maxWidth
}
