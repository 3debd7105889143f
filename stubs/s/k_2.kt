// Minified facade of Compose's Box.kt, called with an explicit composer: c rememberBoxMeasurePolicy (PublishedApi internal), a the empty Box(modifier).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package s

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

object k_2 {
    // Once compiled, a composable lambda takes the composer and the changed flags after its parameters; one
    // returning Unit is a ComposableLambda.
    private val measurePolicy: @Composable (Alignment, Boolean) -> MeasurePolicy =
        { alignment, propagateMinConstraints -> rememberBoxMeasurePolicy(alignment, propagateMinConstraints) }

    private val box: @Composable (Modifier) -> Unit = { modifier -> Box(modifier) }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun c(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer): MeasurePolicy =
        (measurePolicy as (Alignment, Boolean, Composer, Int) -> MeasurePolicy)(alignment, propagateMinConstraints, composer, 0)

    @JvmStatic fun a(modifier: Modifier, composer: Composer, changed: Int) =
        (box as ComposableLambda).invoke(modifier, composer, changed)
}
