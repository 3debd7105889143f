// Minified facade of Compose's platform composition locals: e is LocalDensity.
package f0

import androidx.compose.ui.platform.LocalDensity

object h0_2 {
    @JvmField val e = LocalDensity
}
