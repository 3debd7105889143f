// Minified facade of Compose's Arrangement object: a the object itself (read to initialise it), b Arrangement.Top.
package s

import androidx.compose.foundation.layout.Arrangement

object g_2 {
    @JvmField val a = Arrangement
    @JvmField val b: Arrangement.Vertical = Arrangement.Top
}
