// Minified facade of library functions that the compiled pieces call, each handing on to the real one.
package a

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object a_2 {
    // Composable lambdas take the composer and the changed flags as their last parameters once compiled.
    private val scrollState: @Composable () -> ScrollState = { rememberScrollState() }

    /** rememberScrollState(), called with an explicit composer. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun N(composer: Composer): p.k0_2 = p.k0_2((scrollState as (Composer, Int) -> ScrollState)(composer, 0))

    @JvmStatic fun W(modifier: Modifier, state: p.k0_2): Modifier = modifier.verticalScroll(state.scrollState)
}
