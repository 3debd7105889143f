// Minified facade of library functions that the compiled pieces call, each handing on to the real one.
package M1

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

object a_2 {
    // A composable lambda is a ComposableLambda, invoked with the composer and the changed flags after its parameters.
    private val asyncImage: @Composable (Any?, String?, Modifier, (Any?) -> Unit, ContentScale) -> Unit =
        { model, contentDescription, modifier, onSuccess, contentScale ->
            AsyncImage(
                model = model,
                contentDescription = contentDescription,
                modifier = modifier,
                onSuccess = onSuccess,
                contentScale = contentScale,
            )
        }

    private val box: @Composable (Modifier, Alignment, Boolean, @Composable BoxScope.() -> Unit) -> Unit =
        { modifier, contentAlignment, propagateMinConstraints, content -> Box(modifier, contentAlignment, propagateMinConstraints, content) }

    /** Coil's AsyncImage; onSuccess runs once the image has loaded. */
    @JvmStatic fun c(
        model: Any?,
        contentDescription: String?,
        modifier: Modifier,
        onSuccess: (Any?) -> Unit,
        contentScale: ContentScale,
        composer: Composer,
        changed: Int,
    ) = (asyncImage as ComposableLambda).invoke(
        model, contentDescription, modifier, onSuccess, contentScale, composer, changed,
    )

    /** Box(modifier, contentAlignment, propagateMinConstraints, content). */
    @JvmStatic fun e(
        modifier: Modifier,
        contentAlignment: Alignment,
        propagateMinConstraints: Boolean,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
    ) = (box as ComposableLambda).invoke(
        modifier, contentAlignment, propagateMinConstraints, content, composer, changed,
    )
}
