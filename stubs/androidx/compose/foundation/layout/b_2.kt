// Stand-in for Compose's BoxWithConstraintsScopeImpl (private) under its minified name: the scope BoxWithConstraints gives, with the Density it measures in (a).
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density

class b_2(scope: BoxWithConstraintsScope, @JvmField val a: Density) : BoxWithConstraintsScope by scope {
    /** maxHeight in dp, as a Float. */
    fun b(): Float = maxHeight.value

    fun a(alignment: Alignment): Modifier = Modifier.align(alignment)
}
