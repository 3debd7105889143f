// Minified facade of Compose's Row.kt, called with an explicit composer: a is rowMeasurePolicy (PublishedApi internal) with Row's default vertical alignment, Top.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package s

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object v_2 {
    private val measurePolicy: @Composable (Arrangement.Horizontal) -> MeasurePolicy =
        { horizontalArrangement -> rowMeasurePolicy(horizontalArrangement, Alignment.Top) }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(horizontalArrangement: Arrangement.Horizontal, composer: Composer): MeasurePolicy =
        (measurePolicy as (Arrangement.Horizontal, Composer, Int) -> MeasurePolicy)(horizontalArrangement, composer, 0)
}
