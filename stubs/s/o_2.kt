// Minified facade of Compose's Column.kt, called with an explicit composer: a is columnMeasurePolicy (PublishedApi internal).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package s

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object o_2 {
    private val measurePolicy: @Composable (Arrangement.Vertical, Alignment.Horizontal) -> MeasurePolicy =
        { verticalArrangement, horizontalAlignment -> columnMeasurePolicy(verticalArrangement, horizontalAlignment) }

    /**
     * Always passes changed flags of 0, which marks both arguments uncertain, where a compiled
     * columnMeasurePolicy call passes on its caller's flags.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer): MeasurePolicy =
        (measurePolicy as (Arrangement.Vertical, Alignment.Horizontal, Composer, Int) -> MeasurePolicy)(
            verticalArrangement, horizontalAlignment, composer, 0,
        )
}
