// Minified facade of Compose foundation's modifiers that the compiled pieces call: a background(brush), c clickable without indication.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush

object a_2 {
    @JvmStatic fun a(modifier: Modifier, brush: Brush): Modifier = modifier.background(brush)

    @JvmStatic fun c(modifier: Modifier, interactionSource: MutableInteractionSource, onClick: () -> Unit): Modifier =
        modifier.clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
}
