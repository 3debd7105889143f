// Minified facade of Compose's Size.kt and Padding.kt modifiers that the compiled pieces call; sizes come in dp as Floats.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object c_2 {
    /** The element of fillMaxSize(). */
    @JvmField val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic fun a(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)

    @JvmStatic fun b(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic fun c(modifier: Modifier, maxHeight: Float): Modifier = modifier.heightIn(max = maxHeight.dp)

    @JvmStatic fun d(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    @JvmStatic fun e(modifier: Modifier, height: Float): Modifier = modifier.requiredHeight(height.dp)

    @JvmStatic fun g(modifier: Modifier, maxWidth: Float): Modifier = modifier.widthIn(max = maxWidth.dp)
}
